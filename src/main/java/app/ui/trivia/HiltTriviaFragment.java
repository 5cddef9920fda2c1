/*
 * Hilt base for a trivia screen fragment, injected as a `TriviaMultipleImagesFragment`. The
 * fragment component is created lazily under `componentLock`, and the host context is wrapped
 * once, then shared by `getContext`, `onAttach` and `onGetLayoutInflater`. On the first attach,
 * the component is cast to `TriviaFragmentInjector` and receives this fragment, so a concrete
 * subclass must be that type.
 */
package app.ui.trivia;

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

public abstract class HiltTriviaFragment<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {
    /**
     * Lazily built wrapper around the base context that routes lookups through this fragment's
     * component.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Mirrors the `FragmentGetContextFix` flag; when true, `getContext` returns the wrapper even
     * with no base context.
     */
    public boolean hasContextFromParent;
    /**
     * Prevents a second injection when both `onAttach` overloads run for the same attachment.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a base context, and with the fix flag enabled, callers get null as they would
        // from an unattached fragment.
        if (super.getContext() == null && !this.hasContextFromParent)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects reattachment to a different activity with `IllegalStateException`, since
        // injected objects belong to the first one.
        Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TriviaFragmentInjector)generatedComponent()).inject((TriviaMultipleImagesFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TriviaFragmentInjector)generatedComponent()).inject((TriviaMultipleImagesFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated layouts receive this fragment's wrapped context so their views can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
