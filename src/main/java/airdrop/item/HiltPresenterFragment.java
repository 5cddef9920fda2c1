/*
 * Adds Hilt fragment-component support to an ElasticDismissFragment. The component manager is
 * built lazily under a lock. The context is wrapped once, so getContext and inflated layouts see
 * the Hilt wrapper. The first onAttach of either overload injects the fragment through
 * FragmentInjector. Injection casts this to AirdropItemFragment, so only that subclass can attach
 * without a ClassCastException. After view state is restored, the subclass's setupListeners runs.
 */
package airdrop.item;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

abstract public class HiltPresenterFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    /**
     * Created once by ensureContextWrapper and then reused; nothing in this class clears it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set only alongside contextWrapper, so true implies the wrapper exists. getContext uses it to
     * decide whether to keep returning the wrapper once the base context is gone.
     */
    public boolean hasHiltContext;

    public boolean injected;

    public HiltPresenterFragment() {
        componentLock = new Object();
        injected = false;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built from the host context current at the first call, and later
            // getContext calls keep returning that same wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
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
    public final Context getContext() {
        // Before attach, the base context is null and the flag is false, so null is returned.
        // Later, when the base context is null, the flag decides: true returns the existing
        // wrapper and false gives null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message if an existing wrapper belongs to a different activity,
        // meaning this instance was attached again elsewhere. A first attach passes because the
        // wrapper is still null.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads inject, and the flag keeps it to a single injection; the cast
        // requires this to be an AirdropItemFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((AirdropItemFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((AirdropItemFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context means views inflated for this fragment get the
        // fragment-component context wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Sets the listeners of the screen's views. */
    public abstract void setupListeners();

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the superclass restores view state, so the views whose listeners are set
        // already hold their restored state.
        setupListeners();
    }
}
