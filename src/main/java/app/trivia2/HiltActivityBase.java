package app.trivia2;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import nq.ViewModelStoreOwnerHelper;

import app.error.DiscoveryView;

import pq.GeneratedComponentManager;

/**
 * Hilt base activity. The injection callback is registered in the constructor so that injection
 * runs before onCreate code uses dependencies.
 */
public abstract class HiltActivityBase<F extends s_2> extends DiscoveryView<F> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    /**
     * Lazy, thread-safe creation of the single component manager through double-checked locking on
     * a volatile field.
     */
    @Override // pq.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Wraps the default factory so that Hilt view models can be created for this activity.
     */
    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelStoreOwnerHelper.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
