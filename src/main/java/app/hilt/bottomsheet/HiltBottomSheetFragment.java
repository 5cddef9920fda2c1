/*
 * Adds Hilt member injection to a bottom-sheet dialog fragment, so that the concrete
 * UpdateSocialFragment is injected on its first attach. The fragment component is created lazily
 * under a lock when generatedComponent is first called. onAttach then casts that component to
 * BottomSheetInjector and injects. Both getContext and onGetLayoutInflater return contexts wrapped
 * around that component, so views and lookups made through the fragment's context reach it. The
 * injected flag limits injection to a single run even when both onAttach overloads fire.
 */
package app.hilt.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once under componentManagerLock; volatile so the unlocked null check in
     * generatedComponent sees a fully assigned reference.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    /**
     * Builds the wrapper only while none exists, so later calls keep the first wrapper;
     * onAttach(Activity) checks that a later attach comes from the same activity.
     */
    private void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Lets getContext keep returning the wrapper after the base context is gone when the
            // library flag reports the fix as disabled.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // pq.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null after detach unless hasParentContext was set, in which case the wrapper
        // built earlier is still handed out.
        if (super.getContext() != null || this.hasParentContext) {
            ensureContextWrapper();
            return this.fragmentContextWrapper;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.fragmentContextWrapper;
        // Fails only when a wrapper from an earlier attach exists and resolves to an activity
        // other than the one now passed in.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for the same attach, so this flag keeps injection to one
        // call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BottomSheetInjector) generatedComponent()).injectBottomSheet((UpdateSocialFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BottomSheetInjector) generatedComponent()).injectBottomSheet((UpdateSocialFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context so that views inflated by this fragment resolve through
        // the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's factory with the default factory as fallback, so ViewModels can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
