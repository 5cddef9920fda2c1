/*
 * Base activity that creates its Hilt component lazily and injects itself as a
 * CheckoutDoneActivity. The constructor registers a CheckoutDoneListener, so injection runs when a
 * context becomes available. The shared injected flag stops it from running twice. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.checkout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class HiltCheckoutActivity<F extends Fragment> extends BaseFragmentActivity<F> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Public so that CheckoutDoneListener can read it and set it.
     */
    public boolean injected = false;

    @Override public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Registered during construction so that injection does not depend on any later call made by a
     * subclass.
     */
    public HiltCheckoutActivity() {
        addOnContextAvailableListener(new CheckoutDoneListener(this));
    }

}
