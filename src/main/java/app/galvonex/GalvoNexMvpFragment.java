/*
 * Abstract trivia screen base that ties Hilt injection to attach. The first onAttach, through
 * either overload, creates a context wrapper bound to this fragment and injects it through a
 * lazily built fragment component. getContext and onGetLayoutInflater return wrapped contexts so
 * inflated views and lookups reach this fragment's component. The default view-model factory is
 * wrapped too, so Hilt view models come from the same component.
 */
package app.galvonex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.error.PresenterContract;
import dagger.hilt.internal.Preconditions;

public abstract class GalvoNexMvpFragment<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {

    /**
     * Built once by ensureContextWrapper and then reused. getContext returns it instead of the raw
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix flag for the attach context. When true, getContext still
     * returns the stored wrapper after the plain context is null.
     */
    public boolean hiltContext;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Same effect as the superclass callback, which only flags the call.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to another activity would leave the wrapper pointing at the old one, so this
        // check fails. A first attach has no wrapper and always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Either onAttach overload may run, and sometimes both do; the flag keeps injection to a
        // single call.
        if (!injected) {
            injected = true;
            ((GalvoNexFragmentInjector) generatedComponent()).injectFragment((GalvoNexFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((GalvoNexFragmentInjector) generatedComponent()).injectFragment((GalvoNexFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null, as a detached fragment would, when the plain context is gone and the fix
        // flag is false.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated here can resolve dependencies from this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and the flag are both computed from the context present at first use and
            // never refreshed.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the lock make concurrent first calls share a single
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
        // Hilt's wrapper lets view models annotated for Hilt receive dependencies from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
