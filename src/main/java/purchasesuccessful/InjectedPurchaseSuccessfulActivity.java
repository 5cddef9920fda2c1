/*
 * Activity base that registers PurchaseSuccessfulActivityInjector at construction and lazily
 * builds a single ActivityComponentManager, whose component that injector uses for injection.
 */
package purchasesuccessful;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedPurchaseSuccessfulActivity<F extends Fragment>
        extends BaseSlideActivity<F> implements GeneratedComponentManager {

  public final Object componentLock = new Object();
  public volatile ActivityComponentManager componentManager;
  /**
   * Read and set by PurchaseSuccessfulActivityInjector so the activity is injected once.
   */
  public boolean injected = false;

  public InjectedPurchaseSuccessfulActivity() {
    // Injection runs once the activity's context becomes available.
    addOnContextAvailableListener(new PurchaseSuccessfulActivityInjector(this));
  }

  /**
   * Double-checked locking with the volatile field keeps one ActivityComponentManager even if
   * threads race here.
   */
  @Override
    public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Wraps the default factory so view models are created through the activity's component.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
