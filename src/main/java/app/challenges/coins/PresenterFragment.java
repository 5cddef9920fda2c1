/*
 * Adds dependency injection to a stadium-details fragment whose run-time class must be
 * CoinsFragment. On attach it wraps the host context in a FragmentContextWrapper, lazily builds a
 * FragmentComponentManager, casts its component to FragmentInjector and injects the fragment once.
 * After that, getContext returns that wrapper, inflation uses a fresh wrapper, and
 * DefaultViewModelFactories wraps the default ViewModel factory.
 */
package app.challenges.coins;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.stadium.details.BaseStadiumDetailsFragment;
import app.stadium.details.StadiumDetailsPresenter;
import app.stadium.details.StadiumDetailsView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class PresenterFragment<V extends StadiumDetailsView<V, P>, P extends StadiumDetailsPresenter<P, V>> extends BaseStadiumDetailsFragment<V, P> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltParent;
    /**
     * Volatile so that a manager built under componentLock is seen fully by threads that read it
     * outside the lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // If two threads both see null, the first to take the lock builds the manager and the
        // second finds it set on the inner check.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Before attach the flag is still false, so a null base context gives null instead of a
        // wrapper around null.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Reattaching is allowed only to the activity the existing wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Set before inject, so injection runs at most once per instance even if both overloads
        // run; a ClassCastException follows unless the component implements FragmentInjector and
        // this is a CoinsFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((CoinsFragment) this);
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((CoinsFragment) this);
        }
    }
    
    // Inflate views through a context wrapper bound to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public boolean injected = false;
}
