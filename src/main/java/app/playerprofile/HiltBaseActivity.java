/*
 * Base activity that lazily creates a Hilt ActivityComponentManager, exposes its component, and
 * wraps the default ViewModel factory with Hilt's factory. Injection is started by an
 * InjectionCallback, registered in the constructor, when the activity's context becomes available.
 */
package app.playerprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity<F extends Fragment> extends BaseActivity<F> implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that the unsynchronized first check in generatedComponent sees a fully
     * built manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * InjectionCallback sets this flag so that injection runs at most once.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new InjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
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
