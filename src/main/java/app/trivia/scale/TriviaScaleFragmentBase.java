/*
 * Hilt bridge for a trivia screen fragment: generatedComponent() lazily builds a
 * FragmentComponentManager under componentLock, ensureContext() builds the context wrapper on
 * first need, and the first onAttach uses both to inject the TriviaScaleFragment once via
 * TriviaScaleFragmentComponent. Later getContext() calls and inflated layouts see the wrapper
 * instead of the plain host context.
 */
package app.trivia.scale;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.error.PresenterContract;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class TriviaScaleFragmentBase<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Filled from FragmentGetContextFix in ensureContext(); getContext() reads it to decide
     * whether a missing base context yields null.
     */
    public boolean hasHiltContext;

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

    /**
     * Runs its body only while the wrapper is null, so the wrapper and flag are fixed by the first
     * attach or context request.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Checked before ensureContext(): on a first attach the wrapper is still null and the
        // check passes; on a reattach the wrapper's activity must be the same one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        if (!injected) {
            injected = true;
            ((TriviaScaleFragmentComponent) generatedComponent()).inject((TriviaScaleFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        // The shared injected flag means the two overloads together inject at most once; the cast
        // requires this instance to be a TriviaScaleFragment.
        if (!injected) {
            injected = true;
            ((TriviaScaleFragmentComponent) generatedComponent()).inject((TriviaScaleFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
