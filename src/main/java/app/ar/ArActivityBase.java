/*
 * Abstract activity base that wires dependency injection into the activity. The constructor
 * registers ArActivityInjectListener, which injects the activity through generatedComponent() the
 * first time a context is available. The ActivityComponentManager is built lazily, only once, and
 * view models come from Hilt's activity factory.
 */
package app.ar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ArActivityBase extends SingleFragmentActivity<Fragment> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ArActivityBase() { addOnContextAvailableListener(new ArActivityInjectListener(this)); }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager is set, no lock is taken. The second check
        // inside the lock stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
