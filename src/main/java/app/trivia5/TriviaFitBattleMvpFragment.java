/*
 * Trivia screen base that injects TriviaFitBattleFragment through Hilt. A FragmentComponentManager
 * is created on first use, and the host context is wrapped once in a FragmentContextWrapper that
 * getContext returns and the layout inflater uses. Injection runs once on attach through
 * TriviaFragmentInjection. The wrapper, its flag and the injected flag are shared by getContext
 * and both onAttach overloads.
 */
package app.trivia5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;

import app.error.PresenterContract;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class TriviaFitBattleMvpFragment<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {
    /**
     * Volatile so the first, unlocked check in generatedComponent never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Records isFragmentGetContextFixDisabled for the host context; it is assigned only when the
     * wrapper is built.
     */
    public boolean hasParentComponent;
    public boolean injected = false;

    /**
     * The body runs only while contextWrapper is null, so the first attached context is the one
     * kept.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            hasParentComponent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach. After detach it returns null only if the flag is
        // false; otherwise it returns the retained wrapper.
        if (super.getContext() == null && !hasParentComponent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet. A later attach to another activity
        // makes checkState throw IllegalStateException.
        boolean condition = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag stops a second injection when both overloads run during one attach or on a
        // re-attach.
        if (!injected) {
            injected = true;
            TriviaFragmentInjection component = (TriviaFragmentInjection) generatedComponent();
            // Throws ClassCastException unless the concrete subclass is TriviaFitBattleFragment.
            TriviaFitBattleFragment fragment = (TriviaFitBattleFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TriviaFragmentInjection component = (TriviaFragmentInjection) generatedComponent();
            TriviaFitBattleFragment fragment = (TriviaFitBattleFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context means views inflated here get the Hilt fragment context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
