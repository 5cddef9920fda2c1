package app.stadium.details;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import nq.ViewModelStoreOwnerHelper;
import pq.GeneratedComponentManager;

public abstract class InjectedFragment<F extends androidx.fragment.app.s_2> extends BaseSlideActivity<F> implements GeneratedComponentManager {

    /**
     * Registered at construction so it is in place before a() can fire.
     */
    public InjectedFragment() {
        q(new ActivityReadyListener(this));
    }

    /**
     * volatile is required for the double-checked null test to see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set by ActivityReadyListener and never cleared, so injection runs at most once.
     */
    public boolean injected = false;

    @Override
    public final Object M3() {
        // Lazily created with double-checked locking
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final androidx.lifecycle.t0_2.b_2 o4() {
        return ViewModelStoreOwnerHelper.a(this, super.o4());
    }


}
