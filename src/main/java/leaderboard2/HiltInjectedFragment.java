package leaderboard2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.challenges.summary.BaseChallengeSummaryFragment;
import app.challenges.summary.ChallengeSummaryPresenterContract;
import app.challenges.summary.ChallengeSummaryView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Same Hilt wiring as HiltMvpFragment, but it injects LeaderboardFragment on top of the challenge
 * summary base.
 */
public abstract class HiltInjectedFragment<V extends ChallengeSummaryView<V, P>, P extends ChallengeSummaryPresenterContract<P, V>> extends BaseChallengeSummaryFragment<V, P> implements pq.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    public boolean isContextWrapperNeeded;

    public HiltInjectedFragment() {
        super();
        this.componentManagerLock = new Object();
        HiltInjectedFragment.this.injected = false;
    }

    /**
     * Runs at most once per fragment; isContextWrapperNeeded is fixed here from the base context
     * and then controls O6's null return.
     */
    private void ensureContextWrapper() {
        if(HiltInjectedFragment.this.contextWrapper == null) {
            HiltInjectedFragment.this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.O6(), this);
            HiltInjectedFragment.this.isContextWrapperNeeded = lq.a_2.a(super.O6());
        }
    }

    /**
     * Only one FragmentComponentManager is ever created; the volatile read skips the lock once it
     * is set.
     */
    @Override
    public final Object M3() {
        if(HiltInjectedFragment.this.componentManager == null) {
            synchronized(HiltInjectedFragment.this.componentManagerLock) {
                if(HiltInjectedFragment.this.componentManager == null) {
                    HiltInjectedFragment.this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return HiltInjectedFragment.this.componentManager.M3();
    }

    /**
     * A null base context yields null unless a wrapper was marked as needed, in which case the
     * wrapper is returned.
     */
    @Override
    public final Context O6() {
        if(super.O6() == null) {
            if(!HiltInjectedFragment.this.isContextWrapperNeeded) {
                return null;
            }
        }

        HiltInjectedFragment.this.ensureContextWrapper();
        return HiltInjectedFragment.this.contextWrapper;
    }

    /**
     * When a wrapper already exists for a different activity, sameActivity is false and the check
     * with the message below rejects it.
     */
    @Override
    public final void f7(Activity activity) {
        boolean sameActivity = true;
        L0 = true;
        if(HiltInjectedFragment.this.contextWrapper != null) {
            if(FragmentComponentManager.findActivity(HiltInjectedFragment.this.contextWrapper) != activity) {
                sameActivity = false;
            }
        }

        av.m_2.F(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        HiltInjectedFragment.this.ensureContextWrapper();
        HiltInjectedFragment.this.inject();
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        HiltInjectedFragment.this.ensureContextWrapper();
        HiltInjectedFragment.this.inject();
    }

    /**
     * Setting the flag first keeps f7 and g7 from injecting twice.
     */
    private void inject() {
        if(!HiltInjectedFragment.this.injected) {
            HiltInjectedFragment.this.injected = true;
            ((MvpFragmentInjector) HiltInjectedFragment.this.M3()).inject((LeaderboardFragment) this);
        }
    }

    /**
     * Wraps a new context each time so views inflated here resolve this fragment's bindings.
     */
    @Override
    public final LayoutInflater m7(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.m7(bundle), this));
    }

    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.b(this, super.o4());
    }
}
