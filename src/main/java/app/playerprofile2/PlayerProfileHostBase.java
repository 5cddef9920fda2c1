package app.playerprofile2;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import dagger.hilt.android.internal.managers.a_2;
import mvp.FragmentHostBase;

/**
 * Activity base that owns a lazily built component manager and injects itself through a listener
 * registered at construction.
 */
public abstract class PlayerProfileHostBase<F extends s_2> extends FragmentHostBase<F> implements pq.b_2 {

    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting more than once; set by the listener before the inject call.
     */
    public boolean injected = false;

    /**
     * Registering here ensures the listener is in place before any callback can fire.
     */
    public PlayerProfileHostBase() {
        //se registra el LISTENER del generated component
        q(new PlayerProfileInjectListener(this));
    }

    @Override
    public final Object M3() {
        // Double-checked locking: the volatile field makes a manager published under the lock
        // visible to other threads, so only one is ever built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    //this: its PlayerProfileHostBase
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        // Wraps the default factory from the superclass rather than replacing it.
        return nq.a_2.a(this, super.o4());
    }
}
