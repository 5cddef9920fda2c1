package airdrop;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class for Airdrop Fragments per rules defined in {@link AirdropFragment}.
 */
public abstract class InjectableFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements
    GeneratedComponentManager {

	/**
	 * Cached Hilt-provided {@link FragmentComponentManager}.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Context wrapper returned from {@link #getContext()}.
	 */
	public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

	/**
	 * When set, {@link #getContext()} keeps returning the wrapper even if the host context is gone.
	 */
	public boolean contextInjected;

	/**
	 * Lock object to be used when creating Hilt-provided injection component.
	 */
	public final Object componentLock = new Object();

	/**
	 * Flag signaling whether concrete implementation is already injected.
	 */
	public boolean injected = false;

	/**
	 * Built only once; the flag records whether the wrapper may still be returned after the host
	 * context goes away.
	 */
	private void ensureContextWrapper() {
		if (this.fragmentContextWrapper == null) {
			Context context = super.getContext();
			this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking over a volatile field, so only one component manager is ever
		// created.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// Before attach, with no wrapper allowed past detach, this returns null like a detached
		// fragment would.
		if (super.getContext() == null && !this.contextInjected) {
			return null;
		}
		this.ensureContextWrapper();
		return this.fragmentContextWrapper;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
		// Attaching again with a different activity fails here; a retained fragment would hold a
		// component tied to the old activity.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
		    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		// Both onAttach overloads may run on attach; the flag keeps injection to one call.
		if (!this.injected) {
			this.injected = true;
			((FragmentInjector) this.generatedComponent()).injectFragment((AirdropFragment) this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		// The superclass attach runs first so super.getContext() is non-null when the wrapper is built.
		super.onAttach(context);
		this.ensureContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((FragmentInjector) this.generatedComponent()).injectFragment((AirdropFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated from here see the Hilt wrapper as their context and can therefore be
		// injected.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

}
