/*
 * Base country-selection fragment that ties Hilt injection to the fragment lifecycle. On attach it
 * wraps the host context in a FragmentContextWrapper and builds the FragmentComponentManager
 * lazily under a lock. It then injects itself once as a CountrySelectFragment through
 * CountrySelectFragmentInjector. getContext and onGetLayoutInflater return contexts wrapped for
 * this fragment, and ViewModels come from Hilt's fragment factory.
 */
package app.country;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseCountrySelectFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasHiltParent;

    public boolean injected = false;

    public BaseCountrySelectFragment() {
    }

    /**
     * Only the first call builds the wrapper. hasHiltParent is read from the same base context at
     * that point, so it can be true only after a wrapper exists.
     */
    private void initContextWrapper() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Checking again inside the lock keeps two threads racing on the first call from creating
        // separate managers.
        if(componentManager == null) {
            Object lock = this.componentLock;

            synchronized (lock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Gives null while detached unless the recorded flag is set. Since that flag is only set
        // alongside the wrapper, the wrapper built earlier is returned in that case.
        if(super.getContext() == null && !hasHiltParent) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach must target the same activity the current wrapper came from, because
        // the component built from that wrapper stays tied to it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag keeps injection to one call even when both onAttach overloads run.
        if(!injected) {
            injected = true;
            ((CountrySelectFragmentInjector)generatedComponent()).injectFragment((CountrySelectFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if(!injected) {
            injected = true;
            ((CountrySelectFragmentInjector)generatedComponent()).injectFragment((CountrySelectFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context makes views inflated from the returned inflater see this
        // fragment's component.
        Context wrapped = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        LayoutInflater result = LayoutInflater.from(wrapped);
        return result;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
