/*
 * Activity-level base for UserProfileActivity. generatedComponent builds a Hilt
 * ActivityComponentManager on first use under componentLock. The constructor registers a
 * UserProfileInjector, which checks and sets the injected flag so injection happens once when the
 * context first becomes available. The default view model factory is Hilt's activity factory
 * wrapping the superclass factory.
 */
package app.userprofile;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import app.error.BaseErrorMvpFragment;

public abstract class HiltUserProfileFragment<F extends androidx.fragment.app.Fragment> extends BaseErrorMvpFragment<F> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so threads that skip the lock in generatedComponent still see a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltUserProfileFragment() {
        super();
        addOnContextAvailableListener(new UserProfileInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
