/*
 * Supplies a lazily created ActivityComponentManager and a ViewModel factory that goes through
 * Hilt. BradaNiaActivityCallback reads generatedComponent and the injected flag to inject the
 * activity once.
 */
package bradania;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the burn item activity; the listener registered in the constructor casts this instance
 * to MainBradaNiaActivity.
 */
public abstract class BradaNiaHiltActivity<F extends androidx.fragment.app.Fragment> extends BaseFragmentActivity<F> implements GeneratedComponentManager {

  public BradaNiaHiltActivity() {
    super();
    // Registered in the constructor so the listener is already in place when the activity's
    // context first becomes available.
    addOnContextAvailableListener(new BradaNiaActivityCallback(this));
  }

  @Override
public final Object generatedComponent() {
  // Double-checked locking on componentLock creates one manager per activity, even with concurrent
  // callers.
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
    // DefaultViewModelFactories receives the superclass factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Implementation of GeneratedComponentManager.
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Written by BradaNiaActivityCallback, and true after the first injection.
   */
  public boolean injected = false;
}
