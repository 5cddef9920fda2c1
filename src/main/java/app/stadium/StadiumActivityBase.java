/*
 * Lazily creates one ActivityComponentManager per activity and registers a StadiumInjectCallback
 * in the constructor, so the activity is injected once its context becomes available. The manager
 * is guarded by double-checked locking on componentLock. Default ViewModel creation goes through
 * Hilt's activity factory, which falls back to the superclass factory.
 */
package app.stadium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StadiumActivityBase<F extends Fragment> extends BaseActivity<F> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * StadiumInjectCallback reads and sets this flag; once it is true, later context callbacks do
     * nothing.
     */
    public boolean injected = false;

    public StadiumActivityBase() {
        addOnContextAvailableListener(new StadiumInjectCallback(this));

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock stops two racing threads from each creating
                // a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
