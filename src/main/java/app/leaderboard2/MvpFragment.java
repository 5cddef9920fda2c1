/*
 * Hilt setup for a generic player-selection fragment base. It builds a FragmentContextWrapper
 * around the base context and creates a FragmentComponentManager lazily in M3. The first onAttach
 * casts M3's result to MvpFragmentInjector and injects the instance as a LeaderboardFragment. Both
 * attach overloads share the injected flag, so injection happens at most once per instance.
 */
package app.leaderboard2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lineup.selectplayer.BaseSelectPlayerFragment;
import app.lineup.selectplayer.PlayerSelectionView;
import app.lineup.selectplayer.SelectionListView;

import av.m_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MvpFragment<T, V extends SelectionListView<T, V, P>, P extends PlayerSelectionView<T, P, V>> extends BaseSelectPlayerFragment<T, V, P> implements pq.b_2 {
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Runs its body once per instance: the wrapper is built straight from the base context, and
     * hasHiltContext takes the lq.a_2.a value for that same context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasHiltContext = lq.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M3() {
        // Double-checked locking on the volatile field, so concurrent first calls construct only
        // one FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only when no base context exists and initContextWrapper has never set the flag to
        // true.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Sets the framework's called flag directly instead of calling super.onAttach(Activity),
        // so the attach lifecycle's super-call check still passes.
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the existing wrapper's activity is
        // this one. A second attach to a different activity must not reuse the old wrapper.
        m_2.F(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The cast that follows needs the runtime class to be LeaderboardFragment.
        this.injected = true;
        ((MvpFragmentInjector) M3()).injectFragment((LeaderboardFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super.onAttach(Context) can already have gone through onAttach(Activity), which sets
        // injected, so this usually returns here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MvpFragmentInjector) M3()).injectFragment((LeaderboardFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a new wrapper around the parent inflater and
        // this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
