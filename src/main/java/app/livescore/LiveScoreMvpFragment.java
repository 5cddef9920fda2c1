/*
 * Ties a stadium-details MVP fragment into Hilt for LiveScoreFragment. Attaching creates a wrapped
 * context once, builds the FragmentComponentManager on first demand and injects the fragment
 * through FragmentInjector a single time. The wrapper, the manager behind componentLock and the
 * injected flag are shared, and getContext, the layout inflater and the view-model factory all
 * route through the fragment's component.
 */
package app.livescore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.stadium.details.BaseStadiumDetailsFragment;
import app.stadium.details.StadiumDetailsPresenter;
import app.stadium.details.StadiumDetailsView;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class LiveScoreMvpFragment<V extends StadiumDetailsView<V, P>, P extends StadiumDetailsPresenter<P, V>> extends BaseStadiumDetailsFragment<V, P> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set only inside initContextWrapper from the FragmentGetContextFix check; until then it is
     * false.
     */
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContextWrapper() {
        // A second attach reuses the first wrapper instead of wrapping the new context.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation: the unlocked null check is fast once the manager is set, and the locked
        // recheck keeps it to a single manager.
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
        // Returns null while the host context is null, unless the fix flag made
        // contextWrapperNeeded true; then the kept wrapper is returned.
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
        // Guards against attaching to a different activity than the one the existing wrapper was
        // built for.
        dagger.hilt.internal.Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // One-shot injection shared by both overloads; the downcast throws ClassCastException
        // unless this is a LiveScoreFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((LiveScoreFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((LiveScoreFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is used, with the inherited factory passed as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
