/*
 * Base activity wiring Hilt into UserItemsActivity: its constructor registers a
 * UserItemsActivityInjector, and that listener later injects through generatedComponent(), which
 * builds one ActivityComponentManager on first use.
 */
package app.useritems;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class UserItemsBaseActivity<F extends Fragment> extends BaseActivity<F> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public UserItemsBaseActivity() {
        addOnContextAvailableListener(new UserItemsActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The null check outside the lock keeps later calls lock-free; the one inside stops
        // concurrent first calls from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
