/*
 * Adds Hilt injection to a wall-content fragment through its attach, context, inflater and
 * ViewModel-factory hooks. Either onAttach overload builds the context wrapper, then injects this
 * instance as a CountdownFragment through the lazily built component.
 */
package app.countdown;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.stadium.wallcontent.BaseWallContentView;
import app.stadium.wallcontent.WallContentPresenter;
import app.stadium.wallcontent.WallContentView;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableFragmentBase<V extends WallContentView<V, P>, P extends WallContentPresenter<P, V>> extends BaseWallContentView<V, P> implements GeneratedComponentManager{

	/**
	 * Null until the first generatedComponent call, which builds it once with double-checked
	 * locking; volatile so a value set under componentLock is seen by threads that skip the lock.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	private void ensureContextWrapper(){
		if (contextWrapper == null){
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent(){
		if (componentManager == null){
			synchronized (componentLock){
				if (componentManager == null){
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext(){
		// With no base context and the flag false, the caller gets null; otherwise the wrapper is
		// made if needed and returned, even when the base context is gone.
		if (super.getContext() == null && !isHiltContext){
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}
	@Override
	public final void onAttach(Activity activity){
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
		// Re-attaching to a different activity fails here, because the wrapper kept from the first
		// attach would still resolve to the old one.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		// The flag is set before inject and shared with the other overload, so injection runs once
		// even when both overloads see the same attach; only a CountdownFragment passes the cast.
		if (!injected){
			injected = true;
			((FragmentInjector) generatedComponent()).inject((CountdownFragment) this);
		}
	}
	@Override
	public final void onAttach(Context context){
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected){
			injected = true;
			((FragmentInjector) generatedComponent()).inject((CountdownFragment) this);
		}
	}
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle){
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public boolean isHiltContext = false;
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
}
