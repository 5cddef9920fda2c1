package app.challenge.join;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import checks.Preconditions;

import components.GeneratedComponentManager;

import contextfix.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodels.ViewModelStoreOwnerHelper;

public abstract class ChallengeBaseFragment
        extends com.google.android.material.bottomsheet.c_2
        implements GeneratedComponentManager {
    // The Hilt component manager, created lazily in generatedComponent().
    public volatile FragmentComponentManager componentManager;

    // Guards the creation of the component manager.
    public final Object componentLock = new Object();

    // True once the fragment has been injected.
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasFragmentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: volatile makes a manager built by one thread visible to others,
        // and the lock ensures only one is ever built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void ensureContextWrapper() {
        // Built once, from whatever base context exists at the first call. The flag is computed
        // for that same context.
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.O6(), this);
            hasFragmentContext = ContextUtils.isGetContextFixDisabled(super.O6());
        }
    }

    @Override
    public final Context O6() {
        // Returns null only when the base has no context and the flag is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.O6() == null && !hasFragmentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void f7(Activity activity) {
        // Base attach flag, set here instead of calling super.
        L0 = true;

        // Fails if an existing wrapper belongs to another activity, so a retained fragment cannot
        // reuse a stale wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        // Both f7 and g7 reach this point, and the flag keeps injection to a single run. The cast
        // throws unless this is a JoinChallengeFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((JoinChallengeFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((JoinChallengeFragment) this);
        }
    }

    @Override
    public final t0_2.b_2 o4() {
        return ViewModelStoreOwnerHelper.getFragmentFactory(this, super.o4());
    }

    @Override
    public final LayoutInflater m7(Bundle savedInstanceState) {
        LayoutInflater inflater = super.m7(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment.
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

}
