package app.lineup.selectplayer;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that builds its component lazily and injects itself through a callback registered
 * at construction.
 */
public abstract class SelectPlayerBaseFragment<F extends s_2> extends BaseActivity<F> implements pq.b_2 {

  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public SelectPlayerBaseFragment() {
    super();
    // Registered in the constructor so the callback is in place before any lifecycle event that
    // fires it.
    q(new SelectPlayerInjectCallback(this));
  }

  @Override
  public final Object M3() {
    // Double-checked creation: the volatile field plus lock ensures only one manager is ever
    // built, even across threads.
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
