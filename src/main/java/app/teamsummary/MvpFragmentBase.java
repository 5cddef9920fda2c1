/*
 * Gives a challenge-summary fragment a lazily created FragmentComponentManager, a context wrapper
 * and an inflater built on that wrapper. The first onAttach casts the generated component to
 * MvpFragmentComponent and injects this instance as a TeamSummaryFragment. The injected flag,
 * shared by both attach overloads, keeps that to at most one injection. A subclass that is not a
 * TeamSummaryFragment fails that cast with ClassCastException.
 */
package app.teamsummary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.challenges.summary.BaseChallengeSummaryFragment;
import app.challenges.summary.ChallengeSummaryPresenterContract;
import app.challenges.summary.ChallengeSummaryView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MvpFragmentBase<V extends ChallengeSummaryView<V, P>, P extends ChallengeSummaryPresenterContract<P, V>>
    extends BaseChallengeSummaryFragment<V, P>
    implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
     * still returns the wrapper after the base context is null.
     */
    public boolean baseContextAvailable;
    /**
     * Volatile so that, with the double check in generatedComponent, a thread never sees a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentLock = new Object();
    /**
     * Flipped to true before the injection call, so later attaches skip injection even if the
     * first one threw.
     */
    public boolean injected = false;

    public MvpFragmentBase() {
    }

    /**
     * Only the first call with a null field creates the wrapper and records the flag; afterwards
     * both stay fixed.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // The re-check inside the lock keeps concurrent first callers from building two
                // managers.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when both the base context is null and the flag is false; otherwise
        // the cached wrapper is returned.
        if (super.getContext() == null && !this.baseContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Calls the platform onAttach(Activity) before the check.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // An existing wrapper must point at the same activity as this attach; a reattach to
        // another activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        MvpFragmentBase mvpFragmentBase = MvpFragmentBase.this;
        // onAttach(Context) in androidx forwards to onAttach(Activity) for an activity host, so
        // both bodies run on one attach. The flag makes the second body stop here.
        if (mvpFragmentBase.injected) {
            return;
        }
        mvpFragmentBase.injected = true;
        ((MvpFragmentComponent) mvpFragmentBase.generatedComponent()).injectFragment((TeamSummaryFragment) mvpFragmentBase);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        MvpFragmentBase mvpFragmentBase = MvpFragmentBase.this;
        if (mvpFragmentBase.injected) {
            return;
        }
        mvpFragmentBase.injected = true;
        ((MvpFragmentComponent) mvpFragmentBase.generatedComponent()).injectFragment((TeamSummaryFragment) mvpFragmentBase);
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory, which serves ViewModels
        // Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's own context is wrapped, so views it inflates can reach this fragment's
        // component.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
