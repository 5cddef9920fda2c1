/*
 * Base for the country selection activity. It builds its Hilt ActivityComponentManager lazily and
 * registers a CountrySelectActivityCallback in its constructor, so injection runs once a context
 * is available. It supplies ViewModels through Hilt's activity factory, which wraps the superclass
 * factory.
 */
package app.country;

import androidx.lifecycle.ViewModelProvider;

import app.error.DiscoveryView;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseCountrySelectActivity<F extends androidx.fragment.app.Fragment> extends DiscoveryView<F> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseCountrySelectActivity() {
        addOnContextAvailableListener(new CountrySelectActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the volatile field makes a manager built by one
        // thread visible to the others, and the inner check prevents a second one being created.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
