/*
 * Sets up Hilt injection for the superpower selection activity: the constructor registers
 * SuperpowerContextListener, which injects the activity once through the component that
 * generatedComponent creates lazily.
 */
package app.superpower2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.DiscoveryView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SuperpowerActivityBase<F extends Fragment> extends DiscoveryView<F> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager created under componentLock is seen fully built by threads that read
     * it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared with SuperpowerContextListener, which sets it before injecting.
     */
    public boolean injected = false;

    public SuperpowerActivityBase() {
        addOnContextAvailableListener(new SuperpowerContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
