/*
 * Base trivia screen with Hilt member injection. On first attach it wraps the host context and
 * lazily builds a fragment component behind a lock. It then casts that component to
 * ViewFragmentInjector and injects this instance as a TriviaSortingFragment. getContext and the
 * layout inflater both hand out the wrapped context, so lookups through the fragment reach the
 * component. The injected flag keeps injection to one run across both onAttach overloads. Each
 * concrete subclass must be a TriviaSortingFragment for those casts to hold.
 */
package app.trivia2;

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


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;

public abstract class HiltViewFragment<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {
    /**
     * Assigned at most once inside the lock; volatile so other threads' unlocked reads see the
     * finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean hasParentContext;
    public boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so the first base context seen is the one wrapped.
     */
    private void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // A true value makes getContext return the wrapper even when the base context is null.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // pq.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer check avoids synchronizing on every call; the inner check prevents two
        // managers when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when there is no base context and the parent-context flag is
        // false.
        if (super.getContext() != null || this.hasParentContext) {
            ensureContextWrapper();
            return this.fragmentContextWrapper;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.fragmentContextWrapper;
        // The check fails if a wrapper exists from an earlier attach and its activity differs from
        // the one passed now.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Skips injection when the other onAttach overload has already run it.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ViewFragmentInjector) generatedComponent()).injectViewFragment((TriviaSortingFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ViewFragmentInjector) generatedComponent()).injectViewFragment((TriviaSortingFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the screen get a context wrapping the component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the default factory for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
