/*
 * Base fragment that ties Hilt injection to the fragment lifecycle. On attach it wraps the host
 * context in a FragmentContextWrapper, builds the FragmentComponentManager on first use under
 * double-checked locking, and injects itself once as an ActivityFragment through FragmentInjector.
 * getContext and onGetLayoutInflater hand out contexts wrapped for this fragment, and ViewModels
 * come from Hilt's fragment factory.
 */
package activity;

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

public abstract class BaseHiltFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasHiltParent;

    public boolean injected = false;

    public BaseHiltFragment() {
    }

    /**
     * Builds the wrapper only on the first call, and later calls keep it. hasHiltParent is read
     * from the same base context at that moment, so it is true only once a wrapper exists.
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
        // The volatile field plus the re-check inside the lock make concurrent first calls share
        // one manager.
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
        // Returns null while there is no base context, unless the flag recorded when the wrapper
        // was built is set. Because that flag is only set together with the wrapper, that case
        // returns the wrapper built earlier.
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

        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A second attach is allowed only to the same activity the existing wrapper was built
        // from, because the wrapper and component stay bound to that first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run for one attach, and the flag keeps injection to a single
        // call.
        if(!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectFragment((ActivityFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if(!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            injector.injectFragment((ActivityFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the inflater's context so views inflated through the returned inflater resolve
        // against this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        Context wrapped = FragmentComponentManager.createContextWrapper(inflater, this);
        LayoutInflater result = LayoutInflater.from(wrapped);
        return result;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
