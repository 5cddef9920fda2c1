package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Settings fragment base whose wrapped context lets the fragment and its views reach its
 * component.
 */
public abstract class SettingsMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements pq.b_2 {

  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public ViewComponentManager$FragmentContextWrapper contextWrapper;
  public boolean parentInjected;

  /**
   * Wrapper and parentInjected are set together and only on the first call.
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
    // No base context and no injected parent means no context is returned.
    if (super.O6() == null && !parentInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void f7(Activity activity) {
    // Records that the attach was handled here before checking the activity.
    L0 = true;
    ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
    // Reattaching to a different activity than the wrapper's fails this check.
    av.m_2.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Either attach path may inject, but the flag allows it only once.
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) M3()).injectFragment((SettingsFragment) this);
    }
  }

  @Override
  public final void g7(Context context) {
    super.g7(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) M3()).injectFragment((SettingsFragment) this);
    }
  }

  @Override
  public final LayoutInflater m7(Bundle bundle) {
    // Inflated views get a context bound to this fragment's component.
    LayoutInflater inflater = super.m7(bundle);
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final t0_2.b_2 o4() {
    return nq.a_2.b(this, super.o4());
  }
}
