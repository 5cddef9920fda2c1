/*
 * Attaches Hilt to a generic MVP fragment used by DresserFragment. On attach it wraps the host
 * context, lazily builds the FragmentComponentManager and injects DresserFragment through
 * ActivityInjector once. The methods share the wrapper, the manager guarded by componentLock and
 * the injected flag. The overridden getContext, inflater and view-model factory all hand out
 * objects tied to the fragment's component.
 */
package onboarding.dresser;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DresserMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Public and never reset here, so a re-attached instance is not injected again.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        // The flag is computed from the context seen at the first call and not recomputed.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking over the volatile field gives every caller the same manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // app.error.BaseMvpFragment
    public final Context getContext() {
        // When the fragment is not attached this is null, unless contextWrapperNeeded was set true
        // during an earlier attach.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // app.error.BaseMvpFragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper;
        // Re-attaching to another activity while the wrapper from the first one is kept fails here
        // with the message shown.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((DresserFragment) this);
        }
    }

    @Override // app.error.BaseMvpFragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Either overload may run first, and whichever does performs the injection; the cast
        // requires a DresserFragment instance.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((DresserFragment) this);
        }
    }

    @Override // app.error.BaseMvpFragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inherited inflater's context, so views created through it see the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the fallback for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
