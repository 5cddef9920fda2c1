package app.trivia;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Trivia activity base; its component is created lazily under a lock and injection is registered
 * in the constructor.
 */
public abstract class TriviaBaseFragment<F extends s_2> extends BaseActivity<F> implements pq.b_2 {

  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public TriviaBaseFragment() {
    super();
    q(new TriviaInjectCallback(this));
  }

  @Override
  public final Object M3() {
    // Checked twice so concurrent callers share one component manager.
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
