/*
 * Activity-level base for TriviaFitBattleActivity that creates a Hilt ActivityComponentManager on
 * first use and exposes it as its generated component. The constructor registers a
 * TriviaFitBattleInjector, which uses the injected flag here so injection runs once on the first
 * context-available callback. The default view model factory is wrapped with Hilt's activity
 * factory.
 */
package app.trivia5;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseErrorMvpFragment;

public abstract class HiltTriviaFragment<F extends Fragment> extends BaseErrorMvpFragment<F> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile pairs with the double-checked lock so the unsynchronized read never sees a partly
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltTriviaFragment() {
        super();
        addOnContextAvailableListener(new TriviaFitBattleInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
