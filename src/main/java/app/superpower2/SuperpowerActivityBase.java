package app.superpower2;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.DiscoveryView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pq.GeneratedComponentManager;

import nq.ViewModelStoreOwnerHelper;

/**
 * Base for the select-superpower activity: lazily creates its activity component and injects it
 * once when the listener fires.
 */
public abstract class SuperpowerActivityBase<F extends s_2> extends DiscoveryView<F> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SuperpowerActivityBase() {
        // Registers the injection listener from the constructor so it is in place before any later
        // lifecycle callback.
        q(new SuperpowerContextListener(this));
    }

    @Override
    public final Object M3() {
        // Double-checked locking; the volatile field lets the unlocked read see a fully built
        // manager, and only one is ever created.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        // Wraps the default view-model factory so view models are built from the same component
        // graph.
        return ViewModelStoreOwnerHelper.a(this, super.o4());
    }
}
