/*
 * Base for a Hilt-injected MVP fragment: on first attach it wraps the fragment's context and
 * injects the ShopSearchMainFragment once through the component from generatedComponent().
 * getContext() and onGetLayoutInflater() return wrapped contexts, so fragment code and inflated
 * views both go through the wrapper. The component manager is created lazily under componentLock,
 * and the injected flag stops the two onAttach overloads from injecting twice.
 */
package app.shopsearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ShopFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasHiltContext;

    /**
     * Volatile so the double-checked creation below hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating a manager.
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
        // Null is returned only while there is no base context and the flag set in ensureContext()
        // is false; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        // The flag is set before injecting, so whichever onAttach overload runs first injects and
        // the other skips; the cast means this must be a ShopSearchMainFragment.
        if (!injected) {
            injected = true;
            ((ShopFragmentInjector) generatedComponent()).inject((ShopSearchMainFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        if (!injected) {
            injected = true;
            ((ShopFragmentInjector) generatedComponent()).inject((ShopSearchMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
