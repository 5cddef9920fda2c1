package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import av.CmacBlocks;

import com.google.android.material.bottomsheet.c_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import lq.ContextUtils;

import nq.ViewModelStoreOwnerHelper;

import pq.GeneratedComponentManager;

/**
 * Login bottom-sheet base: injects the login fragment once and wraps its context and inflater.
 */
public abstract class BottomSheetFragmentBase extends c_2 implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFallback;
    public boolean injected = false;

    /**
     * Set once; later calls keep the first wrapper and the fallback result computed from that
     * context.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.O6(), this);
            contextFallback = ContextUtils.a(super.O6());
        }
    }

    @Override
    public final Context O6() {
        // Returns null before attach unless the fallback flag says to keep handing out the
        // wrapper.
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
        // Fails when the held wrapper came from another activity, meaning the sheet was reused
        // across hosts.
        CmacBlocks.F(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) M3()).inject((LoginFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        // Super attaches the host context first; the wrapper below reads it.
        super.g7(context);
        this.initializeComponentContext();
        // One injection per instance even if both attach paths run.
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) this.M3()).inject((LoginFragment) this);
        }
    }

    @Override
    public final Object M3() {
        // Volatile plus locking ensures a single component manager even under concurrent first
        // calls.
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
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        return ViewModelStoreOwnerHelper.b(this, super.o4());
    }
}
