/*
 * Adds Hilt injection to a trivia screen fragment. A FragmentComponentManager is created lazily
 * under a lock, and the platform context is wrapped once in a FragmentContextWrapper. The concrete
 * TriviaSingleOptionFragment is injected the first time the fragment attaches. getContext, both
 * onAttach overloads and the layout inflater all use the wrapped context, so lookups go through
 * the fragment component. A subclass that is not a TriviaSingleOptionFragment throws
 * ClassCastException on attach.
 */
package app.trivia;

import app.error.PresenterContract;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class TriviaMvpFragment<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {

  /**
   * Volatile so that a caller skipping the lock still reads a completely constructed manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Raised before injecting, so a second onAttach on the same instance does not inject twice.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * When true, getContext returns the wrapper even after the platform context has become null.
   */
  public boolean parentInjected;

  /**
   * The wrapper is created only once; later calls keep it even if the platform context changes,
   * which is why onAttach(Activity) compares activities.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      parentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        // The second null check under the lock stops two racing threads from each building a
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false and the platform context is null, so callers
    // get null rather than a wrapper around null.
    if (super.getContext() == null && !parentInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    // The platform attach runs before the activity is validated.
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The wrapper from an earlier attach must belong to this same activity; attaching the instance
    // to another activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TriviaFragmentInjector) generatedComponent()).inject((TriviaSingleOptionFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TriviaFragmentInjector) generatedComponent()).inject((TriviaSingleOptionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wraps the inflater's context too, so views inflated by this fragment see the
    // component-backed context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory as the delegate, so view models are built through the fragment
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
