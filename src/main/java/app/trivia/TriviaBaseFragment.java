/*
 * Activity base class holding a lazily created ActivityComponentManager. Its constructor registers
 * a TriviaInjectCallback, which injects the activity once a context is available, using the shared
 * injected flag.
 */
package app.trivia;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TriviaBaseFragment<F extends Fragment> extends BaseActivity<F> implements dagger.hilt.internal.GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public TriviaBaseFragment() {
    super();
    // Registered in the constructor so that injection is already wired when the context first
    // becomes available.
    addOnContextAvailableListener(new TriviaInjectCallback(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // Rechecked inside the lock, so that two first callers still create a single manager.
          componentManager = new ActivityComponentManager(this);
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
