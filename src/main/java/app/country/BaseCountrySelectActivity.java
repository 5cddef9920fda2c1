package app.country;

import androidx.lifecycle.t0_2;

import app.error.DiscoveryView;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelStoreOwnerHelper;

/**
 * Hilt base activity for country select; registering the callback in the constructor makes
 * injection run before the context is ready.
 */
public abstract class BaseCountrySelectActivity<F extends androidx.fragment.app.s_2> extends DiscoveryView<F> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseCountrySelectActivity() {
        this.q(new CountrySelectActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes sure other threads see a fully built
        // manager.
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if(this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final t0_2.b_2 o4() {
        // Wraps the default factory so that Hilt view models resolve.
        return ViewModelStoreOwnerHelper.wrapActivityFactory(this, super.o4());
    }
}
