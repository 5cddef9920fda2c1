/*
 * Base fragment that injects its dependencies on first attach and hands out a Hilt fragment
 * context wrapper instead of the plain context. ensureContextWrapper creates the wrapper once and
 * shares it with getContext and both onAttach overloads. The injected flag limits injection to a
 * single run, and the component manager is created lazily with double-checked locking.
 */
package app.braralor;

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

public abstract class InjectableEldeLinFragment<
		V extends MvpView<V, P>,
		P extends PresenterContract<P, V>>
		extends ElasticDismissFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

	/**
	 * Created on the first attach or the first getContext while attached; nothing here resets it,
	 * so it outlives detach.
	 */
	public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
	/**
	 * Read once, at the moment the wrapper is created.
	 */
	public boolean isHiltWrapperNeeded;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {

		if ( componentManager == null ) {
			synchronized ( componentLock ) {
				if ( componentManager == null ) {
					componentManager = new FragmentComponentManager( this );
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {

		// After detach super.getContext() is null, so this returns null unless the fix is
		// disabled, in which case the earlier wrapper is returned.
		if ( super.getContext() == null && !isHiltWrapperNeeded ) {
			return null;
		}
		ensureContextWrapper();
		return fragmentContextWrapper;
	}

	private void ensureContextWrapper() {

		if ( fragmentContextWrapper == null ) {
			fragmentContextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper( super.getContext(), this );
			isHiltWrapperNeeded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
		}
	}

	@Override
	public final void onAttach( Activity activity ) {

		super.onAttach( activity );
		ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
		// A repeat attach is accepted only when the existing wrapper was built on this same
		// activity; otherwise checkState fails with the given message.
		dagger.hilt.internal.Preconditions.checkState(
				wrapper == null
						|| FragmentComponentManager.findActivity( wrapper ) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained."
		);
		// The wrapper exists before injection runs.
		ensureContextWrapper();
		// Runs on first attach only; the casts require the component to be a FragmentInjector and
		// this fragment an EldeLinFragment, or ClassCastException is thrown.
		if ( !injected ) {
			injected = true;
			FragmentInjector fragmentInjector =
					( (FragmentInjector) generatedComponent() );
			fragmentInjector.inject( (EldeLinFragment) this );
		}
	}

	@Override
	public final void onAttach( Context context ) {

		super.onAttach( context );
		// This overload skips the same-activity check that the Activity overload performs.
		ensureContextWrapper();
		if ( !injected ) {
			injected = true;
			FragmentInjector fragmentInjector =
					( (FragmentInjector) generatedComponent() );
			fragmentInjector.inject( (EldeLinFragment) this );
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState ) {

		// Each call wraps the base inflater's context anew, so views inflated from the returned
		// inflater get a wrapper tied to this fragment as their context.
		LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
		return LayoutInflater.from(
				(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper( inflater, this )
		);
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}
}
