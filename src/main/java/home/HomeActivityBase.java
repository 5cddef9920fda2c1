/*
 * Gives the home activity its injection. The instance initializer registers
 * HomeActivityInjectListener, which injects on the first context-available callback through
 * generatedComponent. The component manager is created on demand and shared with the view-model
 * factory wrapper. The fields are public because the listener, a separate class, reads and sets
 * them.
 */
package home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.ErrorActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that builds its component lazily and injects itself through a context-available
 * listener.
 */
public abstract class HomeActivityBase extends ErrorActivity<Fragment> implements GeneratedComponentManager<Object>
{
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Read and set by HomeActivityInjectListener, so that injection happens only once.
     */
    public boolean injected;

    {
        // Initializer blocks run inside this class's constructor, before any subclass constructor
        // body, so the listener is registered before the context exists.
        injected = false;
        // Injection runs once the activity's context becomes available
        addOnContextAvailableListener(new HomeActivityInjectListener(this));
    }

    /**
     * Double-checked locking on a volatile field, so at most one component manager is ever
     * created.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock, because another thread may have created the manager in
                // the meantime.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the default factory, so view models built through it come from the activity's
     * component.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
