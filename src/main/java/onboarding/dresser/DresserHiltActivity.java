package onboarding.dresser;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base activity for the dresser screen; it creates its component lazily and injects through a
 * registered callback.
 */
public abstract class DresserHiltActivity<F extends s_2> extends SingleFragmentActivity<F> implements pq.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DresserHiltActivity() {
        // Registered here so injection is in place before any lifecycle callback that needs the
        // dependencies.
        q(new DresserInjectCallback(this));
    }

    @Override // pq.b_2
    public final Object M3() {
        // Double-checked locking on a volatile field builds one component manager per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        // Wraps the default ViewModel factory so Hilt ViewModels resolve within the activity
        // scope.
        return nq.a_2.a(this, super.o4());
    }
}
