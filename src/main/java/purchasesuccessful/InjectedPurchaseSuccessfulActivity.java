package purchasesuccessful;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that creates its component lazily and injects itself through
 * PurchaseSuccessfulActivityInjector.
 */
public abstract class InjectedPurchaseSuccessfulActivity<F extends s_2>
        extends BaseSlideActivity<F> implements pq.b_2 {

  public final Object componentLock = new Object();
  public volatile ActivityComponentManager componentManager;
  public boolean injected = false;

  public InjectedPurchaseSuccessfulActivity() {
    // Injection runs once the activity's context becomes available.
    q(new PurchaseSuccessfulActivityInjector(this));
  }

  @Override
    public final Object M3() {
    if (componentManager == null) {
      // Lock plus volatile field: one ActivityComponentManager even when M3 is called
      // concurrently.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final t0_2.b_2 o4() {
    return nq.a_2.a(this, super.o4());
  }
}
