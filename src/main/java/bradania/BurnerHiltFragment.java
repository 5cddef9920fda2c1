/*
 * Connects BurnerFragment to Hilt. The first onAttach builds a fragment-bound context wrapper,
 * creates the FragmentComponentManager on demand, and injects through BurnerFragmentInjector.
 * getContext returns the wrapper, and onGetLayoutInflater wraps the inflater the same way. State
 * is kept in the fields at the end, and injection happens once per instance.
 */
package bradania;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BurnerHiltFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {

  /**
   * Only the first call creates the wrapper. The context fix flag is captured at the same time, so
   * contextWrapperReady implies a wrapper exists.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock: one FragmentComponentManager per fragment, with no
    // lock taken after it exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Example: with no base context and the flag false, this returns null. With the flag true, the
    // wrapper from the earlier attach is returned.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Guards against reattaching to a different activity, since the wrapper and component already
    // belong to the first one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
  + " retained.");
    initContextWrapper();
    // Both overloads may run for one attach, and the flag limits injection to the first. The cast
    // requires this to be a BurnerFragment.
    if (!injected) {
      injected = true;
      ((BurnerFragmentInjector) generatedComponent()).inject((BurnerFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((BurnerFragmentInjector) generatedComponent()).inject((BurnerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped with this fragment.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Null until generatedComponent first runs. It is volatile for the unlocked read.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperReady;

  public final Object componentLock = new Object();

  // Set once the component has injected this fragment, so injection runs only once.
  public boolean injected = false;
}
