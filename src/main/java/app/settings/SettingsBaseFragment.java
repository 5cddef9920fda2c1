package app.settings;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Settings activity base; builds its component lazily and registers injection at construction.
 */
public abstract class SettingsBaseFragment<F extends s_2> extends BaseActivity<F> implements pq.b_2 {

  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public SettingsBaseFragment() {
    super();
    q(new SettingsInjectCallback(this));
  }

  @Override
  public final Object M3() {
    // Double-checked under the lock so only one component manager exists per instance.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.M3();
  }

  @Override
  public final t0_2.b_2 o4() {
    return nq.a_2.a(this, super.o4());
  }
}
