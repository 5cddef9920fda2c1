/*
 * Hilt setup for a bottom sheet dialog fragment. It wraps the base context in a
 * FragmentContextWrapper and lazily builds a FragmentComponentManager. On the first attach it
 * casts that component to BottomSheetInjector and injects the instance as an
 * AccountDeleteFragment. getContext, onAttach and onGetLayoutInflater all expose the wrapper
 * instead of the raw host context, and view model creation goes through Hilt's fragment factory.
 */
package accountdelete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BottomSheetBaseFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager built under componentLock is seen fully constructed by threads that
     * read it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only in initContextWrapper, at the same moment the wrapper is created. When true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean hasHiltContext;
    /**
     * Shared by both onAttach overloads, so injection runs at most once per instance, whichever
     * overload reaches it first.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    private void initContextWrapper() {
        // The wrapper is built once and then reused on every later attach, which is why
        // onAttach(Activity) first checks that the activity has not changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from each constructing a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach, the base context is null and the flag is false, so callers get
        // null rather than a wrapper around nothing. When the flag is true, the wrapper already
        // exists, because both are set together.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Super's Activity overload only sets the called flag.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, because the one-time wrapper and injection would still point at the
        // old host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting. The cast below needs the runtime class to be
        // AccountDeleteFragment, or a ClassCastException is thrown.
        this.injected = true;
        ((BottomSheetInjector) generatedComponent()).injectBottomSheet((AccountDeleteFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // In androidx, super.onAttach(Context) also calls onAttach(Activity) when the host has an
        // activity, so on that path injection has usually already run and this returns early.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((BottomSheetInjector) generatedComponent()).injectBottomSheet((AccountDeleteFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper context derived from the parent inflater, so lookups from
        // those views resolve to this fragment's Hilt context.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are created from the component and all
        // other view models fall back to the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
