/*
 * Abstract MVP fragment base that wires Hilt injection into the attach lifecycle. On the first
 * onAttach, whichever overload runs, it builds a context wrapper tied to this fragment and injects
 * the fragment through a lazily created fragment component. getContext and the layout inflater
 * both hand out wrapped contexts, so views and lookups see this fragment's component. The
 * view-model factory is wrapped the same way.
 */
package app.followers2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class FollowersMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created once by ensureContextWrapper and reused afterwards. getContext returns this wrapper
     * rather than the raw context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix flag for the attach context. When true, getContext keeps
     * returning the stored wrapper even after the plain context has become null.
     */
    public boolean hiltContext;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would keep a wrapper bound to the old one,
        // so checkState fails instead. A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, and this flag makes injection happen
        // only once across them.
        if (!injected) {
            injected = true;
            ((FollowersFragmentInjector) generatedComponent()).injectFragment((FollowersFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FollowersFragmentInjector) generatedComponent()).injectFragment((FollowersFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With the plain context gone and the fix flag false, this mirrors a detached fragment by
        // returning null instead of a stale wrapper.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Rewraps the inflater's context so views inflated for this fragment resolve dependencies
        // from its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock ensures that concurrent first callers share a single
        // FragmentComponentManager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-annotated view models get their dependencies from
        // this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
