/*
 * Adds Hilt injection to a presenter-based settings fragment. A FragmentComponentManager is built
 * lazily with double-checked locking, and the platform context is wrapped once in a
 * FragmentContextWrapper. The concrete SettingsFragment is injected on its first attach.
 * getContext, both onAttach overloads and the layout inflater expose that wrapped context. A
 * subclass other than SettingsFragment fails with ClassCastException on attach.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked read in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Guards injection so that calling both onAttach overloads injects only once.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Read by getContext: when true, the null-context early return is skipped.
   */
  public boolean parentInjected;

  /**
   * Runs its body only while the wrapper is null, so the first context seen is the one kept.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      parentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before any attach, the flag is false and the platform context is null, so getContext yields
    // null.
    if (super.getContext() == null && !parentInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on the first attach because the wrapper is still null; on a later attach the existing
    // wrapper must lead back to this activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) generatedComponent()).injectFragment((SettingsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) generatedComponent()).injectFragment((SettingsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Re-wraps the inflater's context so that views inflated here resolve through the fragment
    // component.
    return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to Hilt as its delegate, so view models are built through the
    // fragment's component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
