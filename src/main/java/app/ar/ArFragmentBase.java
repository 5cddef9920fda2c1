/*
 * Abstract MVP fragment base that ties dependency injection to the fragment lifecycle. Either
 * onAttach overload first wraps the host context in a FragmentContextWrapper, then injects the
 * fragment once through a lazily built FragmentComponentManager cast to ArFragmentComponent.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, so lookups and inflated views
 * see this fragment's component. View models come from Hilt's fragment factory.
 */
package app.ar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ArFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P>
        implements GeneratedComponentManager {

    // ContextWrapper for injected Fragment - lazy initialization
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext() keeps
     * returning the wrapper even after the base context has become null.
     */
    public boolean contextWrapperRequired;

    /**
     * Builds the wrapper only when none exists, so later calls keep the wrapper tied to the first
     * attached context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner check under
        // componentLock keeps two threads from each creating one.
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
    public final Context getContext() {
        // The base context is null while the fragment is not attached. getContext() then returns
        // null, unless the fix flag requires the wrapper.
        if (super.getContext() == null && !contextWrapperRequired) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity; reattaching to
        // another activity fails this check with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        // Runs after the check, so a wrapper is built only on the first attach and always exists
        // before injection.
        initContextWrapper();
        // The flag is set before injecting. Because super.onAttach(context) in the other overload
        // can reach this one, the flag keeps the two overloads from injecting twice.
        if (!injected) {
            injected = true;
            ArFragmentComponent component = (ArFragmentComponent) generatedComponent();
            component.inject((ArFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ArFragmentComponent component = (ArFragmentComponent) generatedComponent();
            component.inject((ArFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated for this fragment carry the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
