/*
 * Base onboarding fragment that injects itself on first attach and exposes a Hilt fragment context
 * wrapper in place of its plain context. ensureContextWrapper builds the wrapper a single time,
 * and getContext, both onAttach overloads and the layout inflater all rely on it. The injected
 * flag allows just one injection, and the component manager is made lazily under a lock.
 */
package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.MvpView;
import app.error.PresenterContract;
import app.ui.titlestrip.BaseTitleStripFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableOnboardingFragment
		extends BaseTitleStripFragment<OnboardingTypeView, OnboardingTypePresenter> implements GeneratedComponentManager<Object> {

	/**
	 * Built on first attach or on the first getContext while attached, and kept from then on,
	 * including after detach.
	 */
	public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
	/**
	 * Fixed when the wrapper is built, from the Hilt getContext fix flag for that context.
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

		// Once detached the base context is null; null is returned unless the fix is disabled, in
		// which case the wrapper from the earlier attach comes back.
		if ( super.getContext() == null && !isHiltWrapperNeeded ) {
			return null;
		}
		this.ensureContextWrapper();
		return fragmentContextWrapper;
	}

	private void ensureContextWrapper() {

		if ( fragmentContextWrapper == null ) {
			fragmentContextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper( super.getContext(), this );
			isHiltWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
		}
	}

	@Override
	public final void onAttach( Activity activity ) {

		super.onAttach( activity );
		ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
		// Reattaching is allowed only to the activity the existing wrapper was built on; a
		// different activity makes checkState fail with the given message.
		Preconditions.checkState(
				wrapper == null
						|| FragmentComponentManager.findActivity( wrapper ) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained."
		);
		this.ensureContextWrapper();
		// Injects on first attach only; the component must be an OnboardingFragmentInjector and
		// this fragment an OnboardingTypeFragment, or the casts throw ClassCastException.
		if ( !injected ) {
			injected = true;
			OnboardingFragmentInjector fragmentInjector = ( (OnboardingFragmentInjector) this.generatedComponent() );
			fragmentInjector.inject( (OnboardingTypeFragment) this );
		}
	}

	@Override
	public final void onAttach( Context context ) {

		super.onAttach( context );
		// Unlike the Activity overload, this path performs no same-activity check before creating
		// the wrapper and injecting.
		this.ensureContextWrapper();
		if ( !injected ) {
			injected = true;
			OnboardingFragmentInjector fragmentInjector = ( (OnboardingFragmentInjector) this.generatedComponent() );
			fragmentInjector.inject( (OnboardingTypeFragment) this );
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState ) {

		// A fresh wrapper around the inflater's context is made on every call, so views inflated
		// through the result see this fragment's wrapper as their context.
		LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
		return LayoutInflater.from(
				FragmentComponentManager.createContextWrapper( inflater, this )
		);
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}
}
