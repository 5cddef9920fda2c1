/*
 * Adds Hilt injection to a presenter-based fragment. A FragmentComponentManager is created lazily
 * under a lock, and the platform context is wrapped once in a FragmentContextWrapper. The concrete
 * SelectPlayerMainFragment is injected on its first attach. getContext, both onAttach overloads
 * and the layout inflater all hand out the wrapped context. A subclass that is not a
 * SelectPlayerMainFragment fails with ClassCastException when it is attached.
 */
package app.lineup.selectplayer;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class LineupMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager<Object> {

	/**
	 * Volatile so that a thread which skips the lock in generatedComponent still sees a fully
	 * built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object lock = new Object();
	/**
	 * Set before injecting, so a second onAttach call on the same instance does not inject again.
	 */
	public boolean injected = false;

	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	/**
	 * When true, getContext hands out the wrapper even while the platform context is null.
	 */
	public boolean parentInjected;

	/**
	 * Builds the wrapper only on the first call and keeps it afterwards, which is why
	 * onAttach(Activity) checks that a reattach uses the same activity.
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
				// The inner check stops two threads that both saw null from creating two managers.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before the first attach the flag is still false and the platform context is null, so
		// this returns null instead of building a wrapper around null.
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
		// A wrapper from an earlier attach must resolve to this same activity; reattaching the
		// instance to a different activity fails this check.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).inject((SelectPlayerMainFragment) this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).inject((SelectPlayerMainFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Wraps the inflater's context as well, so views inflated by this fragment get the
		// component-backed context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
