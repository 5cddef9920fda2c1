/*
 * Attaches a Hilt fragment component to the ranks list fragment and injects it as a
 * RanksListFragment the first time either onAttach overload runs. initContext wraps the raw host
 * context once, getContext returns that wrapper, and generatedComponent builds the component on
 * first request with double-checked locking. Inflation and view-model creation are also routed
 * through this fragment.
 */
package app.leaderboard.ranklist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import util.Checks;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@code RanksListFragment}: wraps the host context, creates the
 * fragment component lazily and injects the fragment once on attach.
 */
public abstract class ScoreHiltFragmentBase<
        V extends MvpView<V, P>, P extends PresenterContract<P, V>>
        extends BaseMvpFragment<V, P>
        implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees the finished manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Recorded from FragmentGetContextFix when the wrapper is built; when true, getContext still
     * returns the wrapper after the raw context becomes null.
     */
    public boolean contextAvailable;

    public boolean injected = false;

    /**
     * Runs only while contextWrapper is null, so the wrapper is built from whichever context the
     * first attach or getContext call sees and is then kept.
     */
    private void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    context, this /* fragment */);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // With no raw context and the flag unset, as before the first attach, this returns null
        // instead of wrapping null.
        if (super.getContext() == null && !contextAvailable) return null;
        initContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to another activity, because initContext would
        // keep that stale wrapper; on the first attach contextWrapper is still null and the check
        // passes.
        Checks.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        initContext();
        if (!injected) {
            injected = true;
            ((ScoreFragmentInjector) generatedComponent()).inject((RanksListFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ScoreFragmentInjector) generatedComponent()).inject((RanksListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
