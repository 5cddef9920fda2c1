package app.trivia5;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseErrorMvpFragment;

/**
 * Base holding the lazily built component manager and one-time injection flag used by
 * TriviaFitBattleInjector.
 */
public abstract class HiltTriviaFragment<F extends s_2> extends BaseErrorMvpFragment<F> implements pq.b_2 {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltTriviaFragment() {
        super();
        // Wired in the constructor so injection is in place before any callback arrives.
        q(new TriviaFitBattleInjector(this));
    }

    @Override
    public final Object M3() {
        // Double-checked locking on a volatile field ensures only one manager instance.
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
