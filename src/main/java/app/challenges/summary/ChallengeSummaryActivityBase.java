package app.challenges.summary;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.DiscoveryView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pq.GeneratedComponentManager;

import nq.ViewModelStoreOwnerHelper;

/**
 * Base for the challenge-summary activity: creates its component lazily and injects once through
 * the registered listener.
 */
public abstract class ChallengeSummaryActivityBase<F extends s_2> extends DiscoveryView<F> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChallengeSummaryActivityBase() {
        // Registering in the constructor guarantees the listener exists before the host runs its
        // lifecycle callbacks.
        q(new ChallengeSummaryContextListener(this));
    }

    @Override
    public final Object M3() {
        // Double-checked locking on a volatile field, so concurrent callers share one component
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        // Routes view-model creation through the activity component instead of the plain default
        // factory.
        return ViewModelStoreOwnerHelper.a(this, super.o4());
    }
}
