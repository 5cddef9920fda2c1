/*
 * Adds Hilt field injection to a BaseSelectPlayerFragment subclass. generatedComponent lazily
 * creates one FragmentComponentManager. Attaching builds a wrapped context once, then injects the
 * fragment a single time through MvpFragmentInjector. getContext, the layout inflater and the
 * default ViewModel factory all hand out Hilt-aware versions, so anything using this fragment's
 * context reaches the fragment component.
 */
package app.hilt.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.lineup.selectplayer.BaseSelectPlayerFragment;
import app.lineup.selectplayer.PlayerSelectionView;
import app.lineup.selectplayer.SelectionListView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMvpFragment<T, V extends SelectionListView<T, V, P>, P extends PlayerSelectionView<T, P, V>> extends BaseSelectPlayerFragment<T, V, P> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked lock in generatedComponent never hands another thread a
     * partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while false, getContext returns
     * null once the base context is gone.
     */
    public boolean isHiltContext;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Builds the wrapper only on the first call, so later attaches reuse the same wrapper and
        // the activity it was made for.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // The flag is only set when the wrapper is built, so before that a null base context
        // always yields null; afterwards a true flag keeps returning the cached wrapper after
        // detach.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = this.contextWrapper;
        // An existing wrapper must belong to this same activity; a fragment kept across to a new
        // activity fails here.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The flag is set before injecting, so injection runs once per instance even when both
        // onAttach overloads run for one attach.
        if (!this.injected) {
            this.injected = true;
            ((app.hilt.mvp.MvpFragmentInjector)this.generatedComponent()).injectFragment((PlayerSelectionFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((app.hilt.mvp.MvpFragmentInjector)this.generatedComponent()).injectFragment((PlayerSelectionFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment see the fragment's Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets ViewModels be built through Hilt, falling back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
