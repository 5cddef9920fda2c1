/*
 * Hilt base for a single-fragment activity. The constructor registers a callback that injects the
 * activity once its context is available. generatedComponent lazily creates one
 * ActivityComponentManager that serves that injection and any later callers.
 */
package onboarding.dresser;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DresserHiltActivity<F extends Fragment> extends SingleFragmentActivity<F> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DresserHiltActivity() {
        // Registered in the constructor so it is in place before the context becomes available;
        // DresserInjectCallback reads and sets the injected flag.
        addOnContextAvailableListener(new DresserInjectCallback(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked twice so the lock is taken only while the manager is still unset.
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
