package accountdelete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import av.m_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Bottom sheet base with the same Hilt fragment setup, used by AccountDeleteFragment.
 */
public abstract class BottomSheetBaseFragment extends BottomSheetDialogFragment implements pq.b_2 {
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Captures the host context once; later host changes do not replace it.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasHiltContext = lq.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M3() {
        // Lazy, lock-guarded creation so only one component manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Keeps returning the wrapper after detach once a context was seen.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Sets the called flag itself rather than running super's attach a second time.
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails when attached again to another activity, since the cached wrapper would be stale.
        m_2.F(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BottomSheetInjector) M3()).injectBottomSheet((AccountDeleteFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Second attach callback in the same pass must not inject again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BottomSheetInjector) M3()).injectBottomSheet((AccountDeleteFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Dialog views inflate through the Hilt-wrapped context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
