package app.lineup.selectplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Fragment base that wraps its context so injection and view inflation see the fragment's
 * component.
 */
public abstract class LineupMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements pq.b_2 {

	public volatile FragmentComponentManager componentManager;
	public final Object lock = new Object();
	public boolean injected = false;

	public ViewComponentManager$FragmentContextWrapper contextWrapper;
	public boolean parentInjected;

	/**
	 * Builds the wrapper once; parentInjected is computed from the same base context at that
	 * moment.
	 */
	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			Context context = super.O6();
			contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
			parentInjected = lq.a_2.a(super.O6());
		}
	}

	@Override
	public final Object M3() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.M3();
	}

	@Override
	public final Context O6() {
		// With no base context and no injected parent there is nothing to wrap, so callers get
		// null.
		if (super.O6() == null && !parentInjected) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final void f7(Activity activity) {
		// Marks the fragment as having handled the attach itself before the checks below.
		L0 = true;
		ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
		// Fails if a second attach brings a different activity than the one the wrapper was built
		// for.
		av.m_2.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		// The flag makes injection happen once even though both attach paths reach this point.
		if (!injected) {
			injected = true;
			((FragmentInjector) M3()).inject((SelectPlayerMainFragment) this);
		}
	}

	@Override
	public final void g7(Context context) {
		super.g7(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			((FragmentInjector) M3()).inject((SelectPlayerMainFragment) this);
		}
	}

	@Override
	public final LayoutInflater m7(Bundle bundle) {
		// Inflated views get a wrapped context so they can reach the fragment's component.
		LayoutInflater inflater = super.m7(bundle);
		return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
	}

	@Override
	public final t0_2.b_2 o4() {
		return nq.a_2.b(this, super.o4());
	}
}
