package app.challenge.details;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseErrorFragment;

/**
 * Base that owns the lazily built component manager and the one-time injection flag shared with
 * ChallengeDetailsInjector.
 */
public abstract class HiltBaseFragment<F extends androidx.fragment.app.s_2> extends BaseErrorFragment<F> implements pq.b_2 {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ChallengeDetailsInjector before injecting, so a repeated callback never injects
     * twice.
     */
    public boolean injected = false;

    public HiltBaseFragment() {
        super();
        // Registered in the constructor so injection is wired before any lifecycle callback can
        // fire.
        q(new ChallengeDetailsInjector(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object M3() {
        // Double-checked locking: volatile field plus lock, so concurrent callers build only one
        // manager.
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
