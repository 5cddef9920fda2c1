/*
 * Base activity that creates its Hilt ActivityComponentManager lazily. Its constructor registers
 * an ActivityReadyCallback, so injection runs once a context is available. Default ViewModel
 * creation goes through Hilt's activity factory, which wraps the superclass factory.
 */
package activity;

import androidx.lifecycle.ViewModelProvider;

import app.error.DiscoveryView;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltActivity<F extends androidx.fragment.app.Fragment> extends DiscoveryView<F> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltActivity() {
        this.addOnContextAvailableListener(new ActivityReadyCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside the lock stops two threads from each building a manager.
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
