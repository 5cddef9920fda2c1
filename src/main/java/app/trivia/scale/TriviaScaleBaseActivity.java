/*
 * Base activity that hooks Hilt injection into a TriviaScaleActivity: the constructor registers a
 * TriviaScaleActivityInjector, which on context availability injects through generatedComponent(),
 * whose manager is created once under a lock.
 */
package app.trivia.scale;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TriviaScaleBaseActivity<F extends Fragment> extends BaseActivity<F> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public TriviaScaleBaseActivity() {
        // Registered in the constructor so it is in place before any context-available event
        // fires.
        addOnContextAvailableListener(new TriviaScaleActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only the first caller, under componentLock, creates the manager; the
        // volatile field makes it visible to other threads.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
