package app.userprofile;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseErrorMvpFragment;

/**
 * Base holding the lazily built component manager and injection flag used by UserProfileInjector.
 */
public abstract class HiltUserProfileFragment<F extends androidx.fragment.app.s_2> extends BaseErrorMvpFragment<F> implements pq.b_2 {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltUserProfileFragment() {
        super();
        // Wired at construction so injection precedes lifecycle callbacks.
        q(new UserProfileInjector(this));
    }

    @Override
    public final Object M3() {
        // Double-checked locking on a volatile field keeps a single manager under concurrent
        // calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return componentManager.M3();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
