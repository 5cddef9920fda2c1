package app.challenge.join;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import checks.Preconditions;

import components.GeneratedComponentManager;

import contextfix.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodels.ViewModelStoreOwnerHelper;

public abstract class BaseChallengeFragment<
        V extends MvpView<V, P>, P extends PresenterContract<P, V>>
        extends ElasticDismissFragment<V, P>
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
        // Only one manager is ever built. volatile lets readers outside the lock see it fully
        // constructed.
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
        // The wrapper and the flag are both taken from the base context present at the first call,
        // and are never rebuilt.
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.O6(), this);
            hasFragmentContext = ContextUtils.isGetContextFixDisabled(super.O6());
        }
    }

    @Override
    public final Context O6() {
        // Null only when the base context is null and the flag is false. Any other case yields the
        // shared wrapper.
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

        // Throws when reattached to a different activity than the one the existing wrapper was
        // built for.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        // Reached from both f7 and g7. The flag means only the first one injects. Injection
        // requires this to be a JoinChallengeFragment2, or the cast throws.
        if (!injected) {
            injected = true;
            ((MvpFragmentInjector) generatedComponent()).injectMvpFragment((JoinChallengeFragment2) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MvpFragmentInjector) generatedComponent()).injectMvpFragment((JoinChallengeFragment2) this);
        }
    }

    @Override
    public final t0_2.b_2 o4() {
        return ViewModelStoreOwnerHelper.getFragmentFactory(this, super.o4());
    }

    @Override
    public final LayoutInflater m7(Bundle savedInstanceState) {
        LayoutInflater inflater = super.m7(savedInstanceState);
        // Rewrapping the inflater gives inflated views a context tied to this fragment.
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
