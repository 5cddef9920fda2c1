/*
 * Adds Hilt injection to the superpower selection fragment built on ElasticDismissFragment.
 * Attaching creates a context wrapper once, refuses a re-attach to a different activity, and
 * injects the fragment a single time through SuperpowerFragmentInjector.injectFragment on the
 * lazily built fragment component. getContext returns the wrapped context, and onGetLayoutInflater
 * builds its inflater from a wrapped context.
 */
package app.superpower2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

public abstract class SuperpowerFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until the first attach, or the first getContext call that has a base context; never
     * replaced after that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; true keeps getContext returning
     * the wrapper once the base context is null.
     */
    public boolean contextFallback;
    /**
     * Set before injectFragment, so whichever onAttach overload runs later skips injection.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper and reads the flag only while the wrapper is null; callers reach it with
     * a base context present, or with the wrapper already built.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // marks the base onAttach as called
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Example: attached to activity A, then re-attached to activity B, the wrapper still
        // points at A, so this check throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SuperpowerFragmentInjector) generatedComponent()).injectFragment((SelectSuperpowerFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SuperpowerFragmentInjector) this.generatedComponent()).injectFragment((SelectSuperpowerFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids the lock once the manager is set; the second, inside the
        // lock, stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
