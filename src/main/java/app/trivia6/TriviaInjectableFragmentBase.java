/*
 * Hilt base for TriviaPredictionFragment. Attaching creates a context wrapper tied to the
 * fragment, and the first attach builds the fragment component on demand and injects the fragment.
 * getContext, the layout inflater and the view-model factory all go through that wrapper or
 * component, so views and view models created in the fragment resolve from it. A re-attach to a
 * different activity fails the precondition check.
 */
package app.trivia6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.error.PresenterContract;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TriviaInjectableFragmentBase<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for the one-time creation in generatedComponent; because componentManager is volatile,
     * the second null check sees a manager built by another thread.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set once, alongside the wrapper, from a Hilt flag read off the base context; if true,
     * getContext still returns the wrapper after the base context becomes null.
     */
    public boolean hasHiltParent;
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // For example, once detached, super.getContext() is null, so this returns null when
        // hasHiltParent is false and the old wrapper when it is true.
        if (super.getContext() == null && !this.hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // The wrapper's activity is compared by identity with the new one; on first attach there
        // is no wrapper yet, so the check passes.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TriviaFragmentInjector) generatedComponent()).injectFragment((TriviaPredictionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is raised before the call, so the cast to TriviaPredictionFragment and the
        // injection run at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((TriviaFragmentInjector) generatedComponent()).injectFragment((TriviaPredictionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt on a wrapped context so that inflated views can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
