/*
 * Gives a drop category page a lazily built Hilt component, a wrapped context and inflater, and a
 * single injection. generatedComponent creates the FragmentComponentManager on first use. Both
 * onAttach overloads wrap the context and then call inject. inject casts the component to
 * DropListFragmentInjector and injects this page as a DropFragment2. getContext and
 * onGetLayoutInflater hand out the component-bound wrapper, so inflated views see it. After
 * super.onViewCreated, the subclass sets up its views in onInitViews.
 */
package app.drop.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of one drop category page: builds its component lazily, wraps its context and
 * injects itself once, on first attach; once the view exists it sets up the views.
 */
public abstract class DropListFragmentBase extends app.error.BaseMvpFragment<DropListView, DropView> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager; the
     * lock ensures only one is ever created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; while true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean isHiltContext;

    @Override
    public final Object generatedComponent() {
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
    public Context getContext() {
        // Before attach, or after detach without that flag, there is no context to wrap, so null
        // is returned rather than a wrapper around null.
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
        // A re-attach must be to the same activity the existing wrapper was built from, because
        // the wrapper and its component stay bound to that activity.
        Preconditions.checkState(wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void inject() {
        // The flag makes repeated or overlapping onAttach calls inject once; the cast throws
        // ClassCastException unless the concrete page is a DropFragment2.
        if (!injected) {
            injected = true;
            ((DropListFragmentInjector) generatedComponent()).injectDropFragment2((DropFragment2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context too, so views inflated for this page can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitViews();
    }

    /** Sets up the views once the presenter is attached. */
    public abstract void onInitViews();
}
