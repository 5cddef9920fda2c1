/*
 * Activity base for TriviaPredictionActivity. The constructor registers a TriviaInjector so the
 * activity is injected once its context is available. generatedComponent builds the Hilt activity
 * component lazily and only once, under componentLock.
 */
package app.trivia6;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;

public abstract class TriviaBaseFragment<F extends Fragment> extends BaseActivity<F> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared with TriviaInjector, which sets it before injecting so that injection happens at most
     * once.
     */
    public boolean injected = false;

    public TriviaBaseFragment() {
        addOnContextAvailableListener(new TriviaInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created, with the default factory
        // as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
