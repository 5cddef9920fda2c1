/*
 * Activity base class that owns a lazily created ActivityComponentManager and registers a
 * SettingsInjectCallback in its constructor, so injection runs once a context is available. The
 * injected flag is read and set by that callback.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingsBaseFragment<F extends Fragment> extends BaseActivity<F> implements GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public SettingsBaseFragment() {
    super();
    // Added during construction, before any context exists, so the callback cannot miss the moment
    // the context arrives.
    addOnContextAvailableListener(new SettingsInjectCallback(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        // Checked again under the lock so that concurrent first calls still share one manager.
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
