package app.leaderboard3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import av.CmacBlocks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import lq.ContextUtils;

import nq.ViewModelStoreOwnerHelper;

/**
 * Hilt base class for {@link LeaderboardAllFragment}.
 */
public abstract class InjectableLeaderboardFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P>
  implements pq.b_2 {

	/**
	 * Cached Hilt-provided {@link FragmentComponentManager}.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Context wrapper returned from {@link #O6()}.
	 */
	public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

	/**
	 * When set, {@link #O6()} keeps returning the wrapper even if the host context is gone.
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
			Context context = super.O6();
			this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
			this.contextInjected = ContextUtils.a(super.O6());
		}
	}

	@Override
	public final Object M3() {
		// Double-checked locking over a volatile field, so only one component manager is ever
		// created.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.M3();
	}

	@Override
	public final t0_2.b_2 o4() {
		return ViewModelStoreOwnerHelper.b(this, super.o4());
	}

	@Override
	public final Context O6() {
		// Before attach, with no wrapper allowed past detach, this returns null like a detached
		// fragment would.
		if (super.O6() == null && !this.contextInjected) {
			return null;
		}
		this.ensureContextWrapper();
		return this.fragmentContextWrapper;
	}

	@Override
	public final void f7(Activity activity) {
		// Marks the superclass lifecycle call as made, so this override counts as calling through.
		this.L0 = true;
		ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
		// Attaching again with a different activity fails here; a retained fragment would hold a
		// component tied to the old activity.
		CmacBlocks.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
		    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		// f7 and g7 may both run on attach; the flag keeps injection to one call, and the cast
		// needs this to be a LeaderboardAllFragment.
		if (!this.injected) {
			this.injected = true;
			((LeaderboardFragmentInjector) this.M3()).injectFragment((LeaderboardAllFragment) this);
		}
	}

	@Override
	public final void g7(Context context) {
		// The superclass attach runs first so super.O6() is non-null when the wrapper is built.
		super.g7(context);
		this.ensureContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((LeaderboardFragmentInjector) this.M3()).injectFragment((LeaderboardAllFragment) this);
		}
	}

	@Override
	public final LayoutInflater m7(Bundle savedInstanceState) {
		LayoutInflater inflater = super.m7(savedInstanceState);
		// Views inflated from here see the Hilt wrapper as their context and can therefore be
		// injected.
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

}
