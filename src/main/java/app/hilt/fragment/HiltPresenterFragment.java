/*
 * Gives the generic player-selection fragment base Hilt member injection, ending in one
 * injectFragment call for the PlayerFragment subclass. On attach it wraps the host context. It
 * then obtains the fragment component, built lazily behind a dedicated lock, and casts it to
 * FragmentInjector. The wrapped context is what getContext returns and what layout inflation uses,
 * so anything resolved through the fragment's context goes through the component. Every concrete
 * instance must be a PlayerFragment, because onAttach casts this to that type.
 */
package app.hilt.fragment;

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

public abstract class HiltPresenterFragment<T, V extends SelectionListView<T, V, P>, P extends PlayerSelectionView<T, P, V>> extends BaseSelectPlayerFragment<T, V, P> implements GeneratedComponentManager<Object> {
    /**
     * Volatile because generatedComponent reads it outside the lock; it is assigned at most once.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only to guard the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override // pq.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null test avoids locking once the manager exists; the repeat inside the lock
        // keeps a racing thread from building a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Public in this base, but it still builds the wrapper and reads the flag only while
     * fragmentContextWrapper is null.
     */
    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When true, getContext goes on returning the wrapper even after the fragment's own
            // context becomes null.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and no parent-context flag, null is returned as for a detached
        // fragment.
        if (super.getContext() != null || this.hasParentContext) {
            ensureContextWrapper();
            return this.fragmentContextWrapper;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.fragmentContextWrapper;
        // An existing wrapper that maps to a different activity means the fragment was reattached
        // elsewhere, which the state check rejects.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guards against the second onAttach overload repeating injection for the same attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((PlayerFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((PlayerFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapping the fragment component, not the bare activity
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's ViewModel factory wraps the default one, so injected ViewModels and plain ones
        // both resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
