/*
 * Adds Hilt injection to a shop items fragment. The fragment lazily creates one component manager,
 * wraps its context so Hilt can see the fragment, and injects itself once on first attach.
 * generatedComponent, getContext and both onAttach overloads share the componentManager,
 * contextWrapper, hasInjectedContext and injected fields. Either onAttach runs
 * ensureContextWrapper before injecting. Layout inflaters and the default ViewModel factory are
 * also routed through Hilt wrappers.
 */
package app.shop.subcategory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.model.item.NftDto;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import shop.main.ShopPresenter;
import shop.main.ShopView;

import shopitems.ShopItemsFragment;

public abstract class HiltBaseFragment<V extends ShopView<NftDto, V, P>, P extends ShopPresenter<NftDto, P, V>>
        extends ShopItemsFragment<V, P> implements GeneratedComponentManager {

    /**
     * volatile lets the unsynchronized first check in generatedComponent see a manager that
     * another thread has published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasInjectedContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (!(this.componentManager == null)) {
            return this.componentManager.generatedComponent();
        }

        synchronized (componentLock) {
            if (this.componentManager == null) {
                this.componentManager = new FragmentComponentManager(this);
            }
        }

        return this.componentManager.generatedComponent();
    }

    private void ensureContextWrapper() {
        // The wrapper is created at most once; later calls keep the first wrapper even if the base
        // context changes.
        if (!(this.contextWrapper == null)) {
            return;
        } else {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag records whether Hilt's getContext fix is disabled. getContext reads it to
            // decide whether a fragment without a base context still returns the wrapper.
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            return;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and the flag is false; otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // marks the base attach as called without running it
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if a wrapper left from an earlier attach belongs to a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The injected flag limits injection to a single time even when both onAttach overloads
        // run. The cast means the runtime class must be ShopSubCategoryItemsFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((ShopSubCategoryItemsFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((ShopSubCategoryItemsFragment) this);
        }

    }



    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Rewrapping the inflater's context means the views it inflates see the Hilt fragment
        // wrapper.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
