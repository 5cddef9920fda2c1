/*
 * Connects a challenge-summary MVP fragment to Hilt. The first attach wraps the host context,
 * lazily builds one FragmentComponentManager and injects the fragment as a
 * ChallengeSummaryFragment through LegacyFragmentInjector. The context wrapper, the lock-guarded
 * component manager and the injected flag are the shared state. getContext and onGetLayoutInflater
 * hand out the wrapped context, and the view-model factory defers to Hilt's fragment factory.
 */
package app.challenges.summary2;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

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

public abstract class LegacyMvpFragment<V extends ChallengeSummaryView<V, P>, P extends ChallengeSummaryPresenterContract<P, V>> extends BaseChallengeSummaryFragment<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Kept after detach, so getContext can still return it when contextWrapperNeeded is true.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The body runs once, so the wrapper and the flag are both fixed from the first context seen.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: once the volatile field is set, the lock is skipped, and the
        // locked recheck stops two threads from building two managers.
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
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null; after detach it
        // returns null unless the flag came out true.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper;
        // Fails with this message if an earlier wrapper belongs to another activity, such as a
        // retained fragment re-attached elsewhere.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is never reset, so injection happens once across both onAttach overloads and
        // re-attaches; the cast needs the instance to be a ChallengeSummaryFragment.
        if (!this.injected) {
            this.injected = true;
            ((LegacyFragmentInjector) generatedComponent()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LegacyFragmentInjector) generatedComponent()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the fragment's wrapped context rather than the plain inflater's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
