/*
 * Activity-level base that builds a Hilt ActivityComponentManager on first use and exposes it as
 * its generated component. It also registers a ChallengeDetailsInjector, which reads and sets the
 * injected flag here, so injection runs on the first context-available callback. The default view
 * model factory is Hilt's activity factory wrapped around the superclass factory.
 */
package app.challenge.details;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import app.error.ErrorActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<F extends Fragment> extends ErrorActivity<F> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        super();
        addOnContextAvailableListener(new ChallengeDetailsInjector(this));
    }

    // Lazily creates the component manager with double-checked locking.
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
