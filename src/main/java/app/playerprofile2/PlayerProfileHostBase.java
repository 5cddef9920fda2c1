/*
 * Adds activity-level injection to a fragment host: the constructor hooks a
 * PlayerProfileInjectListener into context availability, and that listener injects the host
 * through the component of a lazily created ActivityComponentManager.
 */
package app.playerprofile2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import mvp.FragmentHostBase;

public abstract class PlayerProfileHostBase<F extends Fragment> extends FragmentHostBase<F> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Owned by PlayerProfileInjectListener, which sets it before injecting so the host is injected
     * once.
     */
    public boolean injected = false;

    /**
     * Registering in the constructor means the listener runs when the activity dispatches context
     * availability.
     */
    public PlayerProfileHostBase() {
        //se registra el LISTENER del generated component
        addOnContextAvailableListener(new PlayerProfileInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: a single manager even under concurrent
        // first calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    //this: its PlayerProfileHostBase
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
