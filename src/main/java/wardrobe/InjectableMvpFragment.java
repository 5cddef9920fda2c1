/*
 * Adds Hilt injection to an elastic-dismiss MVP fragment. The first attach builds a context
 * wrapper over the host context, then injects this instance as a WardrobeFragment through the
 * component, cast to DialogInjector. getContext then serves that wrapper, and inflated views get a
 * wrapper of their own.
 */
package wardrobe;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager{

	/**
	 * Lazily set by generatedComponent under componentLock; volatile makes the double-checked read
	 * see a complete object.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	private void ensureContextWrapper(){
		if (contextWrapper == null){
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Sampled once, alongside wrapper creation; getContext later uses it to choose between
			// null and the kept wrapper.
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
		// Example: before attach the base context is null and no wrapper exists, so with the flag
		// still false this returns null.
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
		// Fails if an earlier attach left a wrapper tied to another activity.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected){
			injected = true;
			((DialogInjector) generatedComponent()).inject((WardrobeFragment) this);
		}
	}
	@Override
	public final void onAttach(Context context){
		super.onAttach(context);
		ensureContextWrapper();
		// Both overloads test and set the same flag before injecting, so a second pass through
		// either does nothing. This must be a WardrobeFragment for the cast to succeed.
		if (!injected){
			injected = true;
			((DialogInjector) generatedComponent()).inject((WardrobeFragment) this);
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
