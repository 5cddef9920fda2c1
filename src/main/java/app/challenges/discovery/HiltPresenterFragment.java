/*
 * Hilt base for an MVP fragment that is injected as a `DiscoveryFragment2`. The component manager
 * is built lazily under `componentLock`, and the host context is wrapped once and reused by
 * `getContext`, `onAttach` and the layout inflater. On the first attach, the component is cast to
 * `FragmentInjector` and receives this fragment, so a concrete subclass must be a
 * `DiscoveryFragment2`.
 */
package app.challenges.discovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPresenterFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Created on first need from the base context and kept, so every later `getContext` call
     * returns the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Marked `volatile` for the double-checked creation in `generatedComponent`.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * When the `FragmentGetContextFix` flag is disabled this is true, and `getContext` keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean hasContextFromParent;
    /**
     * Set before injecting, so a second `onAttach` call on the same instance skips injection.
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
        // Returns null only while there is no base context and the fix flag is enabled, matching a
        // detached plain fragment.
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
        // Fails with `IllegalStateException` if an existing wrapper belongs to another activity,
        // since injected objects would be tied to the old one.
        Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)generatedComponent()).injectFragment((DiscoveryFragment2)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)generatedComponent()).injectFragment((DiscoveryFragment2)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rewrapped so inflated views see this fragment's component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
