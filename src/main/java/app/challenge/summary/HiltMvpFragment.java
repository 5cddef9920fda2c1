/*
 * Hooks a challenge summary MVP fragment into Hilt. On the first attach it builds a context
 * wrapper tied to this fragment, asks a lazily created FragmentComponentManager for the component,
 * and injects the fragment through HiltFragmentInjector. getContext returns that wrapper instead
 * of the host context, and onGetLayoutInflater wraps the inflater the same way, so both reach the
 * fragment's component. The fields at the end hold this shared state, and the injected flag makes
 * injection happen once even when both onAttach overloads run.
 */
package app.challenge.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.challenges.summary.BaseChallengeSummaryFragment;
import app.challenges.summary.ChallengeSummaryPresenterContract;
import app.challenges.summary.ChallengeSummaryView;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMvpFragment<V extends ChallengeSummaryView<V, P>, P extends ChallengeSummaryPresenterContract<P, V>> extends BaseChallengeSummaryFragment<V, P> implements GeneratedComponentManager<Object> {

  /**
   * Builds the wrapper only on the first call, so later calls keep it even if the base context
   * changes. The FragmentGetContextFix flag is read at the same moment, so contextWrapperReady can
   * be true only once a wrapper exists.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // second check under componentLock stops two threads from each creating one.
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
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true it returns the wrapper from the earlier attach.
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
    // Fails if the fragment is attached again to a different activity, because the existing
    // wrapper and component are bound to the first one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
  + " retained.");
    initContextWrapper();
    // The cast only succeeds if this instance is a UserCoinsSummaryFragment.
    if (!injected) {
      injected = true;
      ((HiltFragmentInjector) generatedComponent()).inject((UserCoinsSummaryFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((HiltFragmentInjector) generatedComponent()).inject((UserCoinsSummaryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated for this fragment reach the fragment's
    // component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to DefaultViewModelFactories as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Null until generatedComponent first runs. It is volatile so the unlocked read sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperReady;

  public final Object componentLock = new Object();

  // Set once the component has injected this fragment, so injection runs only once.
  public boolean injected = false;
}
