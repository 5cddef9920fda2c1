/*
 * Adds dependency injection to a challenge-summary fragment whose run-time class must be
 * ChallengeSummaryFragment. The first attach builds a FragmentContextWrapper around the host
 * context, lazily creates a FragmentComponentManager, and injects the fragment through
 * PresenterSupportFragmentInjector, guarded by the injected flag. From then on getContext returns
 * the wrapper, each inflater is rebuilt on a new wrapper, and ViewModels come from a factory that
 * DefaultViewModelFactories builds over the base one.
 */
package challenge.summary;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class PresenterSupportFragment<V extends ChallengeSummaryView<V, P>, P extends ChallengeSummaryPresenterContract<P, V>> extends BaseChallengeSummaryFragment<V, P> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltParent;
    /**
     * Volatile so that the manager assigned inside componentLock is published fully to threads
     * that read it without the lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
            // Recorded only when the wrapper is first made; until then it stays false, which
            // getContext relies on before attach.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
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
        // A retained fragment reattached to a different activity fails here, because its wrapper
        // was built for the first one; a first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Because the flag is set before the call, injection runs at most once per instance, and a
        // failure in inject is not retried on a later attach.
        if (!injected) {
            injected = true;
            ((PresenterSupportFragmentInjector) generatedComponent()).inject((ChallengeSummaryFragment) this);
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PresenterSupportFragmentInjector) generatedComponent()).inject((ChallengeSummaryFragment) this);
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

    /**
     * Public and initially false; both onAttach overloads read and set it.
     */
    public boolean injected = false;
}
