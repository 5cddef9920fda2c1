/*
 * Adds activity-level injection to a fragment host: the constructor registers a KycInjectListener,
 * and once the activity's context is available, that listener injects the host through the
 * component held by a lazily created ActivityComponentManager.
 */
package app.injection.kyc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import mvp.FragmentHostBase;

public abstract class KycHostBase<F extends androidx.fragment.app.Fragment> extends FragmentHostBase<F> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so a manager published under the lock is visible to readers that skip it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registering during construction puts the listener in place before the activity dispatches
     * context availability.
     */
    public KycHostBase() {
        //se registra el LISTENER del generated component
        addOnContextAvailableListener(new KycInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps the manager single even if several threads ask at once.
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
        // Passes the superclass factory on as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
