/*
 * On attach, calls super, then ensureContextWrapper, then inject, so the component manager is only
 * built once the fragment has a host and a wrapper. Each piece of state is created or set at most
 * once per instance: the wrapper, the component manager and the injected flag. That is why a
 * reattach to a different activity is refused instead of rebuilt. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory all route through Hilt's fragment helpers.
 */
package app.zennodex;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injects ZennoDexFragment through Hilt and hands out a wrapped context bound to this fragment.
 */
public abstract class HiltMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Holds the first wrapper built from the base context; getContext returns it from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    /**
     * Becomes true only when Hilt's get-context fix is disabled. It is read once, when the wrapper
     * is built.
     */
    public boolean isContextWrapperNeeded;

    public HiltMvpFragment() {
        super();
        this.componentManagerLock = new Object();
        HiltMvpFragment.this.injected = false;
    }

    /**
     * Built only once; isContextWrapperNeeded is recorded here and later decides whether getContext may
     * return null.
     */
    private void ensureContextWrapper() {
        if(HiltMvpFragment.this.contextWrapper == null) {
            HiltMvpFragment.this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            HiltMvpFragment.this.isContextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the second check inside the lock yield a
        // single FragmentComponentManager for this fragment.
        if(HiltMvpFragment.this.componentManager == null) {
            synchronized(HiltMvpFragment.this.componentManagerLock) {
                if(HiltMvpFragment.this.componentManager == null) {
                    HiltMvpFragment.this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return HiltMvpFragment.this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach, both the base context and the wrapper are null and the
        // flag is false, so null is returned. After detach, the base context is null again, and
        // null is returned unless the fix is disabled.
        if(super.getContext() == null) {
            if(!HiltMvpFragment.this.isContextWrapperNeeded) {
                return null;
            }
        }

        // A null base context gets this far only when the flag is true. The flag is set only
        // alongside the wrapper, so no wrapper is ever built from a null context here.
        HiltMvpFragment.this.ensureContextWrapper();
        return HiltMvpFragment.this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Stays true on the first attach (no wrapper yet) and when the wrapper's activity is this
        // same activity.
        boolean sameActivity = true;
        super.onAttach(activity);
        if(HiltMvpFragment.this.contextWrapper != null) {
            if(FragmentComponentManager.findActivity(HiltMvpFragment.this.contextWrapper) != activity) {
                sameActivity = false;
            }
        }

        // A different activity fails the check: the existing wrapper and injected fields belong to
        // the old host.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        HiltMvpFragment.this.ensureContextWrapper();
        HiltMvpFragment.this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // If both onAttach overloads run for one attach, the wrapper check and the injected flag
        // make the second pass do nothing.
        super.onAttach(context);
        HiltMvpFragment.this.ensureContextWrapper();
        HiltMvpFragment.this.inject();
    }

    private void inject() {
        // Only the first attach injects. The cast in the call below requires this instance to be a
        // ZennoDexFragment.
        if(!HiltMvpFragment.this.injected) {
            HiltMvpFragment.this.injected = true;
            ((HiltFragmentInjector) HiltMvpFragment.this.generatedComponent()).inject((ZennoDexFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Unlike getContext, this builds a fresh wrapper for each inflater instead of reusing
        // contextWrapper. Views it inflates can then reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt-provided ViewModels can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
