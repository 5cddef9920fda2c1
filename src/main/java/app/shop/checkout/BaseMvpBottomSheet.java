package app.shop.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import av.m_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for the checkout bottom sheet; it wraps the context and injects exactly once on the
 * first attach.
 */
public abstract class BaseMvpBottomSheet extends BottomSheetDialogFragment implements pq.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            this.contextWrapperNeeded = lq.a_2.a(super.O6());
        }
    }

    @Override // pq.b_2
    public final Object M3() {
        // Double-checked locking around the lazy component manager; the volatile field provides
        // visibility.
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
        // A bottom sheet kept across activities would carry stale injections, so attaching with a
        // different activity fails.
        m_2.F(existingWrapper == null || FragmentComponentManager.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs once, whichever attach callback comes first.
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) M3()).inject((CheckoutFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetInjector) M3()).inject((CheckoutFragment) this);
        }
    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Inflated views get a context wrapper so view injection can find this sheet's component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.b(this, super.o4());
    }
}
