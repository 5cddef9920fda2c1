package app.checkout;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pq.GeneratedComponentManager;

public abstract class HiltCheckoutActivity<F extends s_2> extends BaseFragmentActivity<F> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation publishes a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override public final Object M3() {
        // Checked again inside the lock so that only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override public final t0_2.b_2 o4() {
        return nq.a_2.a(this, super.o4());
    }

    public HiltCheckoutActivity() {
        // The listener is registered at construction so that injection runs on the first callback.
        q(new CheckoutDoneListener(this));
    }

}
