package app.livescore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.stadium.details.BaseStadiumDetailsFragment;
import app.stadium.details.StadiumDetailsPresenter;
import app.stadium.details.StadiumDetailsView;

import av.m_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for the live score fragment; it wraps the context and injects exactly once on the
 * first attach.
 */
public abstract class LiveScoreMvpFragment<V extends StadiumDetailsView<V, P>, P extends StadiumDetailsPresenter<P, V>> extends BaseStadiumDetailsFragment<V, P> implements pq.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built once and then reused, so later attaches do not replace it.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            this.contextWrapperNeeded = lq.a_2.a(super.O6());
        }
    }

    @Override // pq.b_2
    public final Object M3() {
        // Double-checked locking; the volatile field makes the instance built under the lock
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
        // Returns null while detached, unless a wrapper is still required after detach.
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
        // A retained fragment attached again to a different activity would keep stale injected
        // objects, so this check fails fast.
        m_2.F(existingWrapper == null || FragmentComponentManager.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach paths share the flag, so injection happens only once even if both run.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) M3()).inject((LiveScoreFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) M3()).inject((LiveScoreFragment) this);
        }
    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Views inflated here get a Hilt-aware context so that view injection can reach this
        // fragment's component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        // Routes the default ViewModel factory through Hilt so injected ViewModels can be created.
        return nq.a_2.b(this, super.o4());
    }
}
