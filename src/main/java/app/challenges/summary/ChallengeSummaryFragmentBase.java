package app.challenges.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import av.CmacBlocks;

import lq.ContextUtils;

import nq.ViewModelStoreOwnerHelper;

import pq.GeneratedComponentManager;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

/**
 * Summary fragment base: injects once on attach and wraps context and inflater with the fragment
 * component.
 */
public abstract class ChallengeSummaryFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFallback;
    public boolean injected = false;

    /**
     * Runs only while no wrapper exists, so later calls keep the first host context and fallback
     * flag.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.O6(), this);
            contextFallback = ContextUtils.a(super.O6());
        }
    }

    @Override
    public final Context O6() {
        // A null host context yields null unless the fallback flag keeps the wrapper available
        // after detach.
        if (super.O6() == null && !contextFallback) {
            return null;
        } else {
            this.initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public final void f7(Activity activity) {
        // marks the base onAttach as called
        L0 = true;
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects reattaching to a different activity while a wrapper from the old one is still
        // held.
        CmacBlocks.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HoldToTalkFragmentInjector) M3()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        // Must precede wrapper creation, since the wrapper is built from the host context super
        // attaches.
        super.g7(context);
        this.initializeComponentContext();
        // Guards against injecting twice when both attach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((HoldToTalkFragmentInjector) this.M3()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final Object M3() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater layoutInflater = super.m7(bundle);
        // Each inflater gets a fresh wrapper so views inflated here can find the fragment
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        return ViewModelStoreOwnerHelper.b(this, super.o4());
    }
}
