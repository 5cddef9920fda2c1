/*
 * Base player-selection fragment wired for Hilt injection. On attach it builds a context wrapper
 * around the host, lazily creates its FragmentComponentManager and injects once through
 * FragmentInjector. It casts itself to TeamSelectFragment for that call, so another subclass type
 * fails the cast. getContext and onGetLayoutInflater expose the wrapped context, and
 * getDefaultViewModelProviderFactory routes through Hilt's fragment factory around the default
 * one.
 */
package app.teamselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lineup.selectplayer.BaseSelectPlayerFragment;
import app.lineup.selectplayer.PlayerSelectionView;
import app.lineup.selectplayer.SelectionListView;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PresenterFragment<T, V extends SelectionListView<T, V, P>, P extends PlayerSelectionView<T, P, V>> extends BaseSelectPlayerFragment<T, V, P> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is first built. If true, getContext
     * returns the wrapper even once the host context is null.
     */
    public boolean isActivityContext;

    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily wraps the host context so that it resolves through this fragment
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context and with the flag still false, as before the first attach, null
        // is returned rather than a wrapper around null.
        if (super.getContext() == null && !isActivityContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips locking once the manager exists. The repeat check under
        // componentLock prevents two threads from creating separate managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists for a different activity, this throws IllegalStateException
        // rather than keep a context tied to the previous host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The injected flag is shared by both onAttach overloads, so members are injected exactly
        // on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((TeamSelectFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((TeamSelectFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context makes inflated views use the fragment-bound context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
