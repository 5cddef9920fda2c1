package app.challenges.summary2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.challenges.summary.BaseChallengeSummaryFragment;
import app.challenges.summary.ChallengeSummaryPresenterContract;
import app.challenges.summary.ChallengeSummaryView;

import av.m_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for the challenge summary fragment; it wraps the context and injects exactly once.
 */
public abstract class LegacyMvpFragment<V extends ChallengeSummaryView<V, P>, P extends ChallengeSummaryPresenterContract<P, V>> extends BaseChallengeSummaryFragment<V, P> implements pq.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created only once, and contextWrapperNeeded is recorded from the base context
     * at that moment.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            this.contextWrapperNeeded = lq.a_2.a(super.O6());
        }
    }

    @Override // pq.b_2
    public final Object M3() {
        // Double-checked locking; the volatile field keeps the lazily built component manager
        // visible to every thread.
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
    public final Context O6() {
        // Returns null while detached, unless a wrapper is still required.
        if (super.O6() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void f7(Activity activity) {
        this.L0 = true;
        ViewComponentManager$FragmentContextWrapper existingWrapper = this.contextWrapper;
        // Attaching again to a different activity means the fragment was retained, which Hilt
        // injection does not allow.
        m_2.F(existingWrapper == null || FragmentComponentManager.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The shared flag means the older and newer attach callbacks inject only once between
        // them.
        if (!this.injected) {
            this.injected = true;
            ((LegacyFragmentInjector) M3()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LegacyFragmentInjector) M3()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Inflated views get a Hilt context wrapper tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        // Routes the default ViewModel factory through Hilt so injected ViewModels can be built.
        return nq.a_2.b(this, super.o4());
    }
}
