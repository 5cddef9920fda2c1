package app.superpower2;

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

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

/**
 * Fragment base that injects on attach and hands out a context and inflater wrapped with this
 * fragment's component.
 */
public abstract class SuperpowerFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFallback;
    public boolean injected = false;

    /**
     * Idempotent: the wrapper and the fallback flag are computed once, from the first non-wrapped
     * context seen.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.O6(), this);
            contextFallback = ContextUtils.a(super.O6());
        }
    }

    @Override
    public final Context O6() {
        // Before attach the host context is null; return null then unless the fallback flag asks
        // to keep returning the wrapper.
        if (super.O6() == null && !contextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public final void f7(Activity activity) {
        // marks the base onAttach as called
        L0 = true;
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails if a kept wrapper belongs to a different activity, which happens when a fragment
        // instance outlives its host.
        CmacBlocks.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach overloads can run for one attach; the flag keeps injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((SuperpowerFragmentInjector) M3()).injectFragment((SelectSuperpowerFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        // Super must run first so the host context exists before the wrapper is built from it.
        super.g7(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SuperpowerFragmentInjector) this.M3()).injectFragment((SelectSuperpowerFragment) this);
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
        // Inflated views get a context wrapping this fragment so their injection resolves against
        // the fragment component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        return ViewModelStoreOwnerHelper.b(this, super.o4());
    }
}
