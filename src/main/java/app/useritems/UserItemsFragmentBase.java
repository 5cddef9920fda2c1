/*
 * Attaches Hilt injection to an elastic-dismiss MVP fragment. The first onAttach builds a context
 * wrapper and injects the UserItemsFragment through UserItemsFragmentComponent from
 * generatedComponent(); after that, getContext() and the layout inflater hand out the wrapper. The
 * component manager is created lazily under componentLock and the injected flag keeps injection to
 * one call.
 */
package app.useritems;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class UserItemsFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Wraps the base context for this fragment; set on first need, reused after that, and compared
     * with the host in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasHiltContext;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Locking happens only on the first calls; the second null check inside the lock ensures
        // all callers end up sharing one manager.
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
        // Returns null before attach unless the flag from ensureContext() is true; once a base
        // context exists the cached or newly built wrapper is returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // Ordering matters: the host check above uses the wrapper from any earlier attach, and
        // only then is the wrapper built for a first attach.
        ensureContext();
        if (!injected) {
            injected = true;
            ((UserItemsFragmentComponent) generatedComponent()).inject((UserItemsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        // Set before inject, so a second attach callback on the same instance skips injection; the
        // cast requires a UserItemsFragment.
        if (!injected) {
            injected = true;
            ((UserItemsFragmentComponent) generatedComponent()).inject((UserItemsFragment) this);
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
