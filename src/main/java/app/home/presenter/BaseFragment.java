/*
 * Adds dependency-injection setup to the home fragment's MVP base. The component manager is built
 * once, on first use. The context wrapper is built on first attach or first getContext and then
 * reused, and both onAttach forms inject the fragment only on its first attach. Inflaters and the
 * view-model factory are routed through the component manager. Subclasses get onViewCreated()
 * after the view exists and onViewPaused() on every start.
 */
package app.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseMvpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of the home fragment: builds its component lazily, wraps its context, injects itself once
 * on first attach, and reports view creation as [onViewCreated] and each start as [onViewPaused].
 */
public abstract class BaseFragment extends BaseMvpFragment<HomeView, HomePresenterContract> implements GeneratedComponentManager<Object>
{
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Set once, when the wrapper is made; when true, getContext still returns the wrapper after
     * the base context is gone.
     */
    public boolean isHiltContext;

    public abstract void onViewCreated();

    public abstract void onViewPaused();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    /**
     * The fragment reports its selected tab each time it starts, so the presenter opens that tab
     * (the play tab on the first show).
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not on pause, so the subclass reacts each time the fragment becomes
        // visible.
        onViewPaused();
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that two threads cannot both create a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base has no context and isHiltContext is false; otherwise the
        // wrapper is made or reused.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
        // A repeat attach must come from the activity the wrapper was built for; otherwise the
        // check throws.
        Preconditions.checkState(wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Injects only once, even across repeated attaches; the cast assumes this object is a
        // HomeFragment.
        if (!injected) {
            injected = true;
            ((HomePresenterViewInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HomePresenterViewInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated for this fragment are created with
        // the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
