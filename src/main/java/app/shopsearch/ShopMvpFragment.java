/*
 * Base that connects a shop item-list fragment to Hilt: the first onAttach builds a context
 * wrapper and injects the ShopSearchFragment once via ShopComponent from generatedComponent().
 * Context requests and layout inflation are served through that wrapper, the component manager is
 * made lazily under componentLock, and the injected flag keeps the two attach overloads from
 * repeating injection.
 */
package app.shopsearch;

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

public abstract class ShopMvpFragment<V extends ShopView<NftDto, V, P>, P extends ShopPresenter<NftDto, P, V>> extends ShopItemsFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created once by ensureContext() and never replaced, so onAttach(Activity) can check a new
     * host against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasHiltContext;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is still null, and the
        // repeated check inside it keeps a second thread from replacing the first manager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return fragmentComponentManager.generatedComponent();
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException if the fragment, already wrapped for one activity, is
        // attached to a different one, since the stored wrapper would still point at the old host.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        if (!injected) {
            injected = true;
            ((ShopComponent) generatedComponent()).inject((ShopSearchFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        if (!injected) {
            injected = true;
            ((ShopComponent) generatedComponent()).inject((ShopSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass inflater is wrapped so views inflated here get a context tied to this
        // fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
