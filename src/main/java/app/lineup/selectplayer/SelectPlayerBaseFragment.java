/*
 * Activity base class that owns a lazily created ActivityComponentManager and registers a
 * SelectPlayerInjectCallback from its constructor, so the subclass is injected once a context is
 * available. The injected flag is shared with that callback.
 */
package app.lineup.selectplayer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SelectPlayerBaseFragment<F extends Fragment> extends BaseActivity<F> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public SelectPlayerBaseFragment() {
    super();
    // Registered in the constructor so the listener exists before the context becomes available.
    addOnContextAvailableListener(new SelectPlayerInjectCallback(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        // Double-checked: the volatile field lets later calls skip the lock, and the inner check
        // keeps one manager per activity.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
