/*
 * Base fragment that connects the shop landing page to Hilt. It lazily creates a
 * FragmentComponentManager as its component source and hands out a wrapped context from
 * getContext. It injects the ShopLandingFragment subclass on the first onAttach and supplies
 * Hilt's view model factory and an inflater tied to the wrapped context. Both onAttach overloads
 * do the same wrapping and one-time injection, so whichever runs first does the work.
 */
package shop.landing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.model.item.ShopLandingItem;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import shop.main.BaseShopFragment;

/**
 * Hilt base of the shop landing page (the name is a renamer's; it is a fragment base): builds its
 * component lazily, wraps its context and injects itself once, on first attach.
 */
public abstract class AppUserService extends BaseShopFragment<ShopLandingItem, ShopLandingView, ShopLandingPresenter> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile, so a thread that sees the field non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Holds the FragmentGetContextFix flag, read once when the wrapper is built. getContext uses
     * it to decide whether to return null while there is no host context.
     */
    public boolean isHiltContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initContextWrapper() {
        // The wrapper is built once and kept. Later attaches reuse it, which is why
        // onAttach(Activity) requires them to be in the same activity.
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null. Otherwise it returns the
        // wrapper, building it on demand.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
        // Throws IllegalStateException when an instance that already has a wrapper is attached to
        // a different activity, because the kept wrapper belongs to the first activity.
        Preconditions.checkState(wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Set before injecting, so the other onAttach overload skips injection if the
            // framework calls both during the same attach.
            injected = true;
            ((ShopLandingFragmentInjector) generatedComponent()).injectShopLandingFragment((ShopLandingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ShopLandingFragmentInjector) generatedComponent()).injectShopLandingFragment((ShopLandingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives the views this fragment inflates a context tied to its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
