package app.injection.kyc;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import dagger.hilt.android.internal.managers.a_2;
import mvp.FragmentHostBase;

/**
 * Activity base: a lazily built component manager plus one-time injection through a listener.
 */
public abstract class KycHostBase<F extends s_2> extends FragmentHostBase<F> implements pq.b_2 {

    /**
     * This field is volatile so the double-checked build in M3 is published safely across threads.
     */
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered during construction so it exists before the first callback.
     */
    public KycHostBase() {
        //se registra el LISTENER del generated component
        q(new KycInjectListener(this));
    }

    @Override
    public final Object M3() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        // Decorates the superclass's default factory.
        return nq.a_2.a(this, super.o4());
    }
}
