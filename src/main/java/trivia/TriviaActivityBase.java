/*
 * Abstract container activity base that wires dependency injection into the activity. The
 * constructor registers TriviaActivityInjectListener, which injects the activity once through
 * generatedComponent() when a context is available. The ActivityComponentManager is built lazily,
 * only once, and view models come from Hilt's activity factory.
 */
package trivia;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.FragmentContainerActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TriviaActivityBase<F extends Fragment> extends FragmentContainerActivity<F> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check below sees a manager fully published by another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TriviaActivityBase() { addOnContextAvailableListener(new TriviaActivityInjectListener(this)); }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first creation no lock is taken, and the inner check
        // prevents a second manager under a race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
