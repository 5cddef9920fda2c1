package onboarding.dresser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import av.m_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for the dresser fragment; it wraps the context and injects exactly once.
 */
public abstract class DresserMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements pq.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built once, and later calls keep the first one.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            this.contextWrapperNeeded = lq.a_2.a(super.O6());
        }
    }

    @Override // pq.b_2
    public final Object M3() {
        // Double-checked locking; the volatile field makes the component manager visible across
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override // app.error.BaseMvpFragment
    public final Context O6() {
        // Returns null while detached, unless a wrapper is still required.
        if (super.O6() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // app.error.BaseMvpFragment
    public final void f7(Activity activity) {
        this.L0 = true;
        ViewComponentManager$FragmentContextWrapper existingWrapper = this.contextWrapper;
        // Attaching again to a different activity means the fragment was retained, so this check
        // fails fast.
        m_2.F(existingWrapper == null || FragmentComponentManager.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Shared with the other attach callback, so injection runs only once.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) M3()).inject((DresserFragment) this);
        }
    }

    @Override // app.error.BaseMvpFragment
    public final void g7(Context context) {
        super.g7(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) M3()).inject((DresserFragment) this);
        }
    }

    @Override // app.error.BaseMvpFragment
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Views inflated here see a Hilt-aware context tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        // Routes the default ViewModel factory through Hilt.
        return nq.a_2.b(this, super.o4());
    }
}
