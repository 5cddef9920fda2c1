/*
 * Generic fragment base of the e-mail consent screen; every override is final, so subclasses
 * cannot change its context or attach handling. The context wrapper is built from the base context
 * right after super.onAttach and then cached. getContext, the layout inflater and the default
 * view-model factory hand out wrapped forms of it. Both onAttach overloads inject through the
 * lazily built component, with one injected flag guarding both. The casts there require the
 * component to be a ConsentFragmentInjector and the fragment an EmailConsentFragment.
 */
package onboarding.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import app.consent.ConsentFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt fragment base of the e-mail consent screen: builds its component lazily, wraps its context and injects itself once, on
 * first attach.
 */
public abstract class BaseFragmentTfc<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager
{
    /**
     * Built on the first attach, or the first context request with a base context, and never
     * replaced.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injectEmailConsentFragment runs, so neither a second attach nor a failed
     * injection injects again.
     */
    public boolean injected = false;
    /**
     * Holds isFragmentGetContextFixDisabled for the base context, read once together with the
     * wrapper; false until then.
     */
    public boolean isHiltContext;


    /**
     * Double-checked locking on a volatile field, so at most one component manager is ever
     * created, even under concurrent calls.
     */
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

    /**
     * Builds the wrapper only once. The base context is read at that moment, so calling this
     * before attach would wrap a null context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            // While this flag is true, getContext keeps returning the wrapper after the fragment
            // detaches.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null while detached, unless the wrapped base context was found to be a Hilt context.
     * Otherwise it always returns the same wrapper.
     */
    @Override
    public final Context getContext() {
        // A fragment that was never attached has no base context and a false flag, so it gets
        // null, not a wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Kept for the older attach callback. The state check fails when a wrapper already exists for
     * a different activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper, so only a wrapper from an earlier attach is compared
        // with the new activity; if they differ, checkState throws.
        ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
        Preconditions.checkState(wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // The injected flag makes the injection run only once, across both attach overloads and
        // any reattach.
        if (!injected) {
            injected = true;
            ((ConsentFragmentInjector) this.generatedComponent()).injectEmailConsentFragment((EmailConsentFragment) this);
        }
    }

    /**
     * This overload has no activity check. When both overloads fire for one attach, the second
     * finds the wrapper and the flag already set.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ConsentFragmentInjector) this.generatedComponent()).injectEmailConsentFragment((EmailConsentFragment) this);
        }
    }

    /**
     * Wraps the inflater so that views inflated by this fragment see the fragment's wrapped
     * context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call makes a new wrapper around the inflater, separate from the cached context
        // wrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Wraps the default factory, so view models built through it come from the fragment's
     * component.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
