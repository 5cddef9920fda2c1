package app.trivia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Trivia fragment base that wraps its context so the fragment and its views resolve the fragment
 * component.
 */
public abstract class TriviaMvpFragment<V extends TriviaView<V, P>, P> extends BaseTriviaScreen<V, P> implements pq.b_2 {

  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public ViewComponentManager$FragmentContextWrapper contextWrapper;
  public boolean parentInjected;

  /**
   * Created only once; later calls keep the first wrapper and parentInjected value.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.O6();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
      parentInjected = lq.a_2.a(super.O6());
    }
  }

  @Override
  public final Object M3() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.M3();
  }

  @Override
  public final Context O6() {
    // Returns null when there is no base context and the parent was not injected.
    if (super.O6() == null && !parentInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void f7(Activity activity) {
    // Flags the attach as handled before validating the activity.
    L0 = true;
    ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a new activity trips this check.
    av.m_2.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Injection runs once whichever attach path arrives first.
    if (!injected) {
      injected = true;
      ((TriviaFragmentInjector) M3()).inject((TriviaSingleOptionFragment) this);
    }
  }

  @Override
  public final void g7(Context context) {
    super.g7(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TriviaFragmentInjector) M3()).inject((TriviaSingleOptionFragment) this);
    }
  }

  @Override
  public final LayoutInflater m7(Bundle bundle) {
    // Views inflated for this fragment get a context tied to its component.
    LayoutInflater inflater = super.m7(bundle);
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final t0_2.b_2 o4() {
    return nq.a_2.b(this, super.o4());
  }
}
