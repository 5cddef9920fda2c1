/*
 * Adds Hilt wiring to a single-fragment activity. The constructor registers
 * BurnerActivityCallback, which later injects through generatedComponent, and ViewModels come from
 * a factory that goes through Hilt.
 */
package bradania;

import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BurnerHiltActivity<F extends androidx.fragment.app.Fragment>
    extends SingleFragmentActivity<F> implements GeneratedComponentManager {

  public BurnerHiltActivity() {
    super();
    // Added in the constructor so injection can happen as soon as the context is available.
    addOnContextAvailableListener(new BurnerActivityCallback(this));
  }

  @Override
public final Object generatedComponent() {
  // The volatile check avoids locking once the manager exists, and the check under componentLock
  // prevents two managers.
  if (componentManager == null) {
    synchronized (componentLock) {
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

  // Implementation of GeneratedComponentManager.
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by BurnerActivityCallback when injection runs.
   */
  public boolean injected = false;
}
