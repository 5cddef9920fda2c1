package activity;

import androidx.lifecycle.t0_2;

import app.error.DiscoveryView;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelStoreOwnerHelper;

/**
 * Hilt base activity that registers its injection callback in the constructor, so injection
 * happens before the context is ready.
 */
public abstract class BaseHiltActivity<F extends androidx.fragment.app.s_2> extends DiscoveryView<F> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltActivity() {
        this.q(new ActivityReadyCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager must stay volatile so other threads see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final t0_2.b_2 o4() {
        // Wraps the default ViewModel factory so that Hilt view models can be resolved.
        return ViewModelStoreOwnerHelper.wrapActivityFactory(this, super.o4());
    }
}
