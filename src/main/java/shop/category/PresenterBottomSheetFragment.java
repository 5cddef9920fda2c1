/*
 * Adds dependency injection to a Material bottom-sheet dialog fragment whose run-time class must
 * be ShopCategoryFragment. Attaching builds a FragmentContextWrapper over the host context, lazily
 * creates a FragmentComponentManager, and injects through shop.category.BottomSheetInjector at
 * most once. After that, the wrapper replaces the raw context in getContext, each inflater is
 * rebuilt on a new wrapper, and DefaultViewModelFactories wraps the base ViewModel factory.
 */
package shop.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class PresenterBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltParent;
    /**
     * Volatile and written only while componentLock is held, so the unlocked read in
     * generatedComponent sees either null or a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check stops a second
        // thread that waited on the lock from building another one.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag still false, as before the first attach, null is
        // returned.
        if (super.getContext() == null && !this.hasHiltParent) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stays true on a first attach, when no wrapper exists yet; it turns false only if an
        // earlier wrapper belongs to another activity, and then the check below throws.
        boolean sameActivity = true;
        if (this.contextWrapper != null) {
            ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
            Context wrapperContext = wrapper;
            if (FragmentComponentManager.findActivity(wrapperContext) != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // Set before inject, so the component is asked at most once per instance; the casts
            // throw ClassCastException unless the component implements BottomSheetInjector and
            // this object is a ShopCategoryFragment.
            this.injected = true;
            BottomSheetInjector bottomSheetInjector = (BottomSheetInjector) generatedComponent();
            bottomSheetInjector.inject((ShopCategoryFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BottomSheetInjector bottomSheetInjector = (BottomSheetInjector) generatedComponent();
            bottomSheetInjector.inject((ShopCategoryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call, separate from the contextWrapper field.
        Context wrapperContext = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        LayoutInflater wrappedInflater = LayoutInflater.from(wrapperContext);
        return wrappedInflater;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public boolean injected = false;
}
