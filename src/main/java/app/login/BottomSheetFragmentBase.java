/*
 * Adds Hilt injection to the login bottom sheet dialog fragment, casting the fragment component to
 * BottomSheetInjector and this fragment to LoginFragment. Attaching wraps the host context once,
 * rejects a re-attach to another activity and injects once; getContext and onGetLayoutInflater
 * hand out the wrapped context instead of the raw one.
 */
package app.login;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BottomSheetFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built once from the first base context and reused afterwards; onAttach compares its activity
     * with each newly passed one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper; lets getContext return the old wrapper once the fragment has
     * lost its base context.
     */
    public boolean contextFallback;
    /**
     * onAttach(Context) and onAttach(Activity) both try to inject, so this flag, set before inject
     * starts, keeps it to one call.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when there is no base context and the fallback flag is false, which
        // is always so before the first wrapper is made.
        if (super.getContext() == null && !contextFallback) {
            return null;
        } else {
            this.initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // marks the base onAttach as called
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one passed in, or checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) this.generatedComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager at most once, even under concurrent calls; later calls
        // skip the lock entirely.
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
        // Rebuilt on a wrapped context so views it inflates see this fragment, not only the
        // activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
