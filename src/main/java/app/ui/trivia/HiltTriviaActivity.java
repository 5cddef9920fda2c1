/*
 * Hilt base for a trivia screen activity. Injection is not done in the constructor; instead a
 * context-available listener registered there performs it. The activity component is built lazily
 * on first request, and the public `injected` flag, read and set by `TriviaImageInjectorCallback`,
 * keeps injection to one run.
 */
package app.ui.trivia;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import mvp.BaseScreenActivity;

public abstract class HiltTriviaActivity<F extends Fragment> extends BaseScreenActivity<F> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltTriviaActivity() {
        // `ComponentActivity` dispatches this listener during `onCreate`, so code after
        // `super.onCreate` in subclasses can use injected fields.
        addOnContextAvailableListener(new TriviaImageInjectorCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking with a `volatile` field, so concurrent first calls share one
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new ActivityComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
