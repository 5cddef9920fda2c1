/*
 * Abstract activity base that wires dependency injection into the activity. The constructor
 * registers RalbeDorInjectListener, which injects the activity once through generatedComponent()
 * when a context becomes available. The ActivityComponentManager is built lazily, only once, and
 * view models come from Hilt's activity factory.
 */
package app.ralbedor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RalbeDorActivityBase<F extends Fragment> extends BaseActivity<F> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check below sees a manager that another thread has fully
     * published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RalbeDorActivityBase() { addOnContextAvailableListener(new RalbeDorInjectListener(this)); }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: no lock is taken once the manager exists, and the inner check
        // keeps two threads from each building one.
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
