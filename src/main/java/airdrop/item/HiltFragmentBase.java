/*
 * Gives a BaseFragment subclass a lazily built Hilt ActivityComponentManager and routes ViewModel
 * creation through Hilt's activity factory. The constructor registers an InjectionReadyListener so
 * injection happens once a context is available. The injected flag is shared with that listener,
 * which sets it on first use.
 */
package airdrop.item;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseFragment;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

abstract public class HiltFragmentBase<F extends Fragment> extends BaseFragment<F> implements GeneratedComponentManager {

    /**
     * Marked volatile so that the unlocked first null check in generatedComponent sees a fully
     * built manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public HiltFragmentBase() {
        super();
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionReadyListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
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
