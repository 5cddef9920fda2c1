package app.challenge.join;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseSlideActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity<F extends androidx.fragment.app.Fragment> extends BaseSlideActivity<F>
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
        addOnContextAvailableListener(new ActivityInjectionCallback(this));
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
