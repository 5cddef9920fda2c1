/*
 * Base for UserProfileFragment that supplies Hilt injection. It builds a FragmentComponentManager
 * on first use and wraps the host context once in a FragmentContextWrapper that getContext returns
 * and the layout inflater uses. It injects through UserProfileFragmentInjection on attach. Both
 * onAttach overloads share the injected flag, and the kept wrapper makes a re-attach to a
 * different activity fail.
 */
package app.userprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class UserProfileMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees only a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stores whether FragmentGetContextFix is disabled; it is set only in the same step that
     * creates the wrapper.
     */
    public boolean hasParentComponent;
    public boolean injected = false;

    /**
     * No-op once a wrapper exists, so the first host context seen stays wrapped.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            hasParentComponent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null before the first attach. After detach it is null only when the flag is false;
        // otherwise the earlier wrapper is returned.
        if (super.getContext() == null && !hasParentComponent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because contextWrapper is still null. A re-attach whose activity
        // differs from the wrapped one makes checkState throw IllegalStateException.
        boolean condition = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guarding here keeps injection to one run even if both onAttach overloads fire for the
        // same attach.
        if (!injected) {
            injected = true;
            UserProfileFragmentInjection component = (UserProfileFragmentInjection) generatedComponent();
            // Throws ClassCastException unless the concrete subclass is UserProfileFragment.
            UserProfileFragment fragment = (UserProfileFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            UserProfileFragmentInjection component = (UserProfileFragmentInjection) generatedComponent();
            UserProfileFragment fragment = (UserProfileFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this inflater hands views the Hilt fragment context wrapper instead of
        // the plain host context.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
