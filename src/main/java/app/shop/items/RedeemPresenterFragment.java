/*
 * Hilt setup for a shop items fragment base that is generic over NftDto views and presenters. It
 * wraps the base context in a FragmentContextWrapper and creates a FragmentComponentManager on
 * first use. On the first attach it casts the component to RedeemFragmentInjector and injects the
 * instance as a ShopSubCategoryItemsFragment. getContext and the layout inflater hand out the
 * wrapper, and view models come through Hilt's fragment factory.
 */
package app.shop.items;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.model.item.NftDto;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import shop.main.ShopPresenter;
import shop.main.ShopView;

import shopitems.ShopItemsFragment;

public abstract class RedeemPresenterFragment<V extends ShopView<NftDto, V, P>, P extends ShopPresenter<NftDto, P, V>> extends ShopItemsFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so a manager published inside the synchronized block is safely visible to
     * unsynchronized reads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Becomes true only together with creating contextWrapper. It decides whether getContext still
     * returns the wrapper once the base context is null.
     */
    public boolean hasHiltContext;
    /**
     * Makes injection one-shot across both onAttach overloads.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    private void initContextWrapper() {
        // Built only once per instance, so a later attach to a different activity must be rejected
        // rather than silently keeping the old wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first thread inside the lock constructs the manager.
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
        // For example, before any attach both conditions hold, so this returns null. After an
        // attach with the flag set, it keeps returning the wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper's activity differs from this
        // activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // Set before injecting. The cast below requires the runtime class to be
        // ShopSubCategoryItemsFragment, or a ClassCastException is thrown.
        this.injected = true;
        ((RedeemFragmentInjector) generatedComponent()).injectRedeemFragment((ShopSubCategoryItemsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // In androidx, super.onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so this branch normally sees injection already done.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RedeemFragmentInjector) generatedComponent()).injectRedeemFragment((ShopSubCategoryItemsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is rewrapped for this fragment, so inflated views resolve through
        // the Hilt wrapper.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the component, and all others from the default factory passed
        // in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
