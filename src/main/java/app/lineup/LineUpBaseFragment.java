package app.lineup;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseActivity;
import pq.GeneratedComponentManager;

/**
 * Base for the line-up activity that builds its component lazily and injects it through a
 * registered callback.
 */
public abstract class LineUpBaseFragment<F extends s_2> extends BaseActivity<F> implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LineUpBaseFragment() {
        // Registers the injector at construction so injection runs when the callback is triggered.
        q(new LineUpInjector(this));
    }

    @Override // pq.GeneratedComponentManager
    public final Object M3() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.a(this, super.o4());
    }
}
