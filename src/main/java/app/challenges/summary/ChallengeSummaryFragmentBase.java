/*
 * Adds Hilt injection to the challenge summary MVP fragment. On attach it wraps the host context
 * once, checks that a re-attach uses the same activity, and injects the fragment through the
 * lazily created fragment component, cast to HoldToTalkFragmentInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views see this
 * fragment rather than only the activity.
 */
package app.challenges.summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

public abstract class ChallengeSummaryFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built on first need from the base context and never replaced, so it stays bound to the first
     * activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is made; when true, getContext keeps returning the wrapper after
     * the base context becomes null.
     */
    public boolean contextFallback;
    /**
     * Keeps injection to a single run even when both onAttach overloads execute for one attach.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any wrapper exists contextFallback is still false, so a missing base context
        // yields null; when the flag is true the wrapper already exists, so no wrapper is ever
        // built from a null context.
        if (super.getContext() == null && !contextFallback) {
            return null;
        } else {
            this.initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // marks the base onAttach as called
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws with this message when the fragment is attached again to a different activity
        // than the one its wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HoldToTalkFragmentInjector) generatedComponent()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HoldToTalkFragmentInjector) this.generatedComponent()).inject((ChallengeSummaryFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, and only the first
        // caller inside the lock creates the manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt on a context wrapped for this fragment, so views inflated
        // through it get that context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
