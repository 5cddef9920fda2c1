/*
 * Adds Hilt injection to a stadium-details MVP fragment and injects it as a RankFragment. The
 * first generatedComponent call creates a FragmentComponentManager, and every later call reuses
 * it. Attaching builds a context wrapper once. getContext and onGetLayoutInflater hand out that
 * wrapper, so code using them can reach the fragment component.
 */
package app.hilt.fragment2;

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

public abstract class HiltMvpFragment<V extends StadiumDetailsView<V, P>, P extends StadiumDetailsPresenter<P, V>> extends BaseStadiumDetailsFragment<V, P> implements GeneratedComponentManager {

    /**
     * Volatile to make the double-checked creation in generatedComponent valid. It is assigned
     * only under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from the context-fix flag when the wrapper is built. When true, getContext still
     * returns the wrapper after the superclass context becomes null.
     */
    public boolean contextReady;
    public boolean injected = false;

    /**
     * No-op once a wrapper exists, so re-attaching keeps the wrapper from the first context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no superclass context and contextReady is false. With
        // contextReady true, the earlier wrapper is returned instead.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Attaching to a different activity than the one the wrapper was built for fails here.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guards against injecting twice when both overloads run. The subclass must be a
        // RankFragment, or the cast fails.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RankFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RankFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so that inflated views get the fragment-scoped wrapper.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
