package app.challenge.join;

import androidx.lifecycle.t0_2;

import app.error.BaseSlideActivity;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodels.ViewModelStoreOwnerHelper;

public abstract class HiltBaseActivity<F extends androidx.fragment.app.s_2> extends BaseSlideActivity<F>
        implements GeneratedComponentManager {
    // The Hilt component manager, created lazily in generatedComponent().
    public volatile ActivityComponentManager componentManager;

    // Guards the creation of the component manager.
    public final Object componentLock = new Object();

    // True once the activity has been injected.
    public boolean injected = false;

    /**
     * The callback shares this activity's injected flag, so injection runs at most once.
     */
    public HiltBaseActivity() {
        super();

        // Injection runs once the context is available.
        q(new ActivityInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation guarded by componentLock. The volatile field publishes the
        // single manager to all threads.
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
        return ViewModelStoreOwnerHelper.getActivityFactory(this, super.o4());
    }

}
