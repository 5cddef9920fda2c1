package app.zennodex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injects ZennoDexFragment through Hilt and hands out a wrapped context bound to this fragment.
 */
public abstract class HiltMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements pq.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    public boolean isContextWrapperNeeded;

    public HiltMvpFragment() {
        super();
        this.componentManagerLock = new Object();
        HiltMvpFragment.this.injected = false;
    }

    /**
     * Built only once; isContextWrapperNeeded is recorded here and later decides whether O6 may
     * return null.
     */
    private void ensureContextWrapper() {
        if(HiltMvpFragment.this.contextWrapper == null) {
            HiltMvpFragment.this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.O6(), this);
            HiltMvpFragment.this.isContextWrapperNeeded = lq.a_2.a(super.O6());
        }
    }

    /**
     * Double-checked locking: the volatile field and the lock let only one
     * FragmentComponentManager exist.
     */
    @Override
    public final Object M3() {
        if(HiltMvpFragment.this.componentManager == null) {
            synchronized(HiltMvpFragment.this.componentManagerLock) {
                if(HiltMvpFragment.this.componentManager == null) {
                    HiltMvpFragment.this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return HiltMvpFragment.this.componentManager.M3();
    }

    /**
     * Returns null only while the base context is null and no wrapper was flagged as needed.
     */
    @Override
    public final Context O6() {
        if(super.O6() == null) {
            if(!HiltMvpFragment.this.isContextWrapperNeeded) {
                return null;
            }
        }

        HiltMvpFragment.this.ensureContextWrapper();
        return HiltMvpFragment.this.contextWrapper;
    }

    /**
     * sameActivity turns false only when an existing wrapper resolves to a different activity,
     * which trips the check below.
     */
    @Override
    public final void f7(Activity activity) {
        boolean sameActivity = true;
        L0 = true;
        if(HiltMvpFragment.this.contextWrapper != null) {
            if(FragmentComponentManager.findActivity(HiltMvpFragment.this.contextWrapper) != activity) {
                sameActivity = false;
            }
        }

        av.m_2.F(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        HiltMvpFragment.this.ensureContextWrapper();
        HiltMvpFragment.this.inject();
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        HiltMvpFragment.this.ensureContextWrapper();
        HiltMvpFragment.this.inject();
    }

    /**
     * The flag is set before injecting, so f7 and g7 together inject once.
     */
    private void inject() {
        if(!HiltMvpFragment.this.injected) {
            HiltMvpFragment.this.injected = true;
            ((HiltFragmentInjector) HiltMvpFragment.this.M3()).inject((ZennoDexFragment) this);
        }
    }

    /**
     * Each inflater gets a fresh wrapper, so inflated views can reach this fragment's component.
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
