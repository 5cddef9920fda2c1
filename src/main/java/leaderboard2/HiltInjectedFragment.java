/*
 * Gives LeaderboardFragment its Hilt wiring. Attaching builds a context wrapper tied to this
 * fragment and then injects fields through MvpFragmentInjector. getContext, the layout inflater
 * and the default ViewModel factory are routed through Hilt. In onAttach the order is super, then
 * the wrapper, then injection, so the component is built only after the fragment has a host. The
 * wrapper, the component manager and the injected flag are each set at most once per instance, so
 * reattaching to another activity is rejected.
 */
package leaderboard2;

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

public abstract class HiltInjectedFragment<V extends ChallengeSummaryView<V, P>, P extends ChallengeSummaryPresenterContract<P, V>> extends BaseChallengeSummaryFragment<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the fragment's base context; getContext returns it from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    /**
     * Set when the wrapper is built: true only if Hilt's get-context fix is disabled. Only then
     * does getContext keep returning the wrapper after the base context is gone.
     */
    public boolean isContextWrapperNeeded;

    public HiltInjectedFragment() {
        super();
        this.componentManagerLock = new Object();
        HiltInjectedFragment.this.injected = false;
    }

    private void ensureContextWrapper() {
        // The null check keeps the first wrapper, so the flag below is also read only once.
        if(HiltInjectedFragment.this.contextWrapper == null) {
            HiltInjectedFragment.this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            HiltInjectedFragment.this.isContextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // give a single FragmentComponentManager.
        if(HiltInjectedFragment.this.componentManager == null) {
            synchronized(HiltInjectedFragment.this.componentManagerLock) {
                if(HiltInjectedFragment.this.componentManager == null) {
                    HiltInjectedFragment.this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return HiltInjectedFragment.this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach, the base context and the wrapper are both null and the
        // flag is false, so null is returned. After detach, null is returned unless the fix is
        // disabled.
        if(super.getContext() == null) {
            if(!HiltInjectedFragment.this.isContextWrapperNeeded) {
                return null;
            }
        }

        // A null base context reaches this point only when the flag is true. That flag is set only
        // together with the wrapper, so no wrapper is built from a null context.
        HiltInjectedFragment.this.ensureContextWrapper();
        return HiltInjectedFragment.this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Stays true on the first attach, when there is no wrapper yet, and when the wrapper's
        // activity is this same activity.
        boolean sameActivity = true;
        super.onAttach(activity);
        if(HiltInjectedFragment.this.contextWrapper != null) {
            if(FragmentComponentManager.findActivity(HiltInjectedFragment.this.contextWrapper) != activity) {
                sameActivity = false;
            }
        }

        // Fails for a different activity, because the existing wrapper and injected fields belong
        // to the previous host.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        HiltInjectedFragment.this.ensureContextWrapper();
        HiltInjectedFragment.this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // If both onAttach overloads run for one attach, the wrapper check and the injected flag
        // make this second pass a no-op.
        super.onAttach(context);
        HiltInjectedFragment.this.ensureContextWrapper();
        HiltInjectedFragment.this.inject();
    }

    private void inject() {
        // Only the first attach injects. The cast below requires this instance to be a
        // LeaderboardFragment.
        if(!HiltInjectedFragment.this.injected) {
            HiltInjectedFragment.this.injected = true;
            ((MvpFragmentInjector) HiltInjectedFragment.this.generatedComponent()).inject((LeaderboardFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Builds a fresh wrapper for each inflater rather than reusing contextWrapper, so inflated
        // views can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt-provided ViewModels resolve for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
