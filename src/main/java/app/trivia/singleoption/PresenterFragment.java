/*
 * Hilt setup for a trivia screen fragment base that is generic over its view and presenter. It
 * wraps the base context in a FragmentContextWrapper and creates a FragmentComponentManager
 * lazily. The first attach casts that component to PresenterFragmentInjector and injects the
 * instance as a TriviaSingleOptionFragment. Context, layout inflater and view model factory all
 * route through Hilt, and a shared flag keeps injection to once per instance.
 */
package app.trivia.singleoption;

import app.error.PresenterContract;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PresenterFragment<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only alongside contextWrapper. When true, getContext returns the wrapper even once the
     * base context is gone.
     */
    public boolean hasHiltContext;
    /**
     * Shared by both attach overloads, so the injector runs at most once.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    private void initContextWrapper() {
        // One-time creation means that if the fragment is reattached, the wrapper keeps its first
        // activity, which onAttach(Activity) checks.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock prevents a second manager when two threads race on
        // first use.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before the first attach, when no base context exists and the flag is still
        // false.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if the earlier wrapper belongs to another activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // Set before injecting. The cast below requires the runtime class to be
        // TriviaSingleOptionFragment, or a ClassCastException is thrown.
        this.injected = true;
        ((PresenterFragmentInjector) generatedComponent()).injectFragment((TriviaSingleOptionFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super.onAttach(Context) in androidx forwards to onAttach(Activity) when an activity
        // hosts the fragment, so this check usually returns early.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PresenterFragmentInjector) generatedComponent()).injectFragment((TriviaSingleOptionFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped for this fragment rather than the plain parent
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are served by the component, and everything else falls back to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
