/*
 * Gives a slide activity base a lazily built Hilt activity component and runs injection from the
 * context-available listener registered in the constructor. ActivityReadyListener reads the
 * injected flag and calls generatedComponent, which creates the manager on first use.
 */
package app.stadium.details;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedFragment<F extends androidx.fragment.app.Fragment> extends BaseSlideActivity<F> implements GeneratedComponentManager {

    public InjectedFragment() {
        addOnContextAvailableListener(new ActivityReadyListener(this));
    }

    /**
     * volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
