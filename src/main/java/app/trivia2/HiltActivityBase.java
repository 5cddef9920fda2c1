/*
 * Activity base that registers injection as a context-available callback. It also lazily builds
 * the Hilt activity component that the callback casts to ActivityInjector, and supplies Hilt's
 * ViewModel factory.
 */
package app.trivia2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


import app.error.DiscoveryView;


public abstract class HiltActivityBase<F extends Fragment> extends DiscoveryView<F> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Registering in the constructor means injection happens through ActivityInjectionCallback
        // as soon as the activity gets a context.
        addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock; the volatile field makes the unlocked
        // read see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one so ViewModels can be injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
