package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import pq.GeneratedComponentManager;

public abstract class HiltPresenterFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in M3 publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Created once. The flag records whether the base context was usable when the wrapper was
     * made.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.O6();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextReady = lq.a_2.a(super.O6());
        }
    }

    @Override
    public final Object M3() {
        // Lazily create the component manager once, guarded by double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final Context O6() {
        // Returns null only when there is no base context and none was seen before.
        if (super.O6() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void f7(Activity activity) {
        L0 = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Re-attaching to a different activity is rejected, because the wrapper holds the first
        // activity.
        av.m_2.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection happens once per instance, whichever attach path runs first.
        if (!injected) {
            injected = true;
            ((ActivityComponent) M3()).inject((CheckoutDoneFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ActivityComponent) M3()).inject((CheckoutDoneFragment) this);
        }
    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Inflated views get a context tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        // The default view-model factory is wrapped with the Hilt one.
        return nq.a_2.b(this, super.o4());
    }

}
