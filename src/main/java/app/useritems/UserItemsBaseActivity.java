package app.useritems;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for the user items activity. It owns the lazily built component manager and ties injection
 * to context availability.
 */
public abstract class UserItemsBaseActivity<F extends s_2> extends BaseActivity<F> implements pq.b_2 {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public UserItemsBaseActivity() {
        // Registered in the constructor so injection happens before lifecycle code uses injected
        // fields.
        addOnContextAvailableListener(new UserItemsActivityInjector(this));
    }

    @Override
    public final Object M3() {
        // Double-checked locking on a volatile field, so only one ActivityComponentManager is
        // created under concurrent first access.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.M3();
    }

    /**
     * Set by the injector before injection and never cleared.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
