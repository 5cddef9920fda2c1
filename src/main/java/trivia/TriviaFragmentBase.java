/*
 * Abstract trivia screen base that ties dependency injection to the fragment lifecycle. Either
 * onAttach overload wraps the host context in a FragmentContextWrapper, then injects the fragment
 * once through a lazily built FragmentComponentManager cast to TriviaFragmentComponent, with the
 * fragment as a TriviaMultipleOptionFragment. getContext() and onGetLayoutInflater() return
 * wrapped contexts carrying the fragment's component, and view models come from Hilt's fragment
 * factory.
 */
package trivia;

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

public abstract class TriviaFragmentBase<V extends TriviaView<V, P>, P extends PresenterContract<P, V>> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {

    // ContextWrapper for injected Fragment - lazy initialization
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext() keeps
     * returning the wrapper even after the base context is null.
     */
    public boolean contextWrapperRequired;

    /**
     * Builds the wrapper only on the first call, so it stays tied to the first attached context.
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
        // The outer check avoids the lock once the manager exists; the inner check under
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
        // Returns null while the fragment has no base context, unless the fix flag requires the
        // wrapper.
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
        // A cached wrapper must come from the activity now attaching; attaching to another
        // activity fails this check with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        // Runs after the check, so the wrapper exists before injection and is built only once.
        initContextWrapper();
        // The flag is set before injecting, so the other overload, which can reach this one
        // through super.onAttach(context), does not inject again.
        if (!injected) {
            injected = true;
            TriviaFragmentComponent component = (TriviaFragmentComponent) generatedComponent();
            // Only a TriviaMultipleOptionFragment passes this cast; any other subclass throws
            // here.
            component.inject((TriviaMultipleOptionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            TriviaFragmentComponent component = (TriviaFragmentComponent) generatedComponent();
            component.inject((TriviaMultipleOptionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated for this fragment carry its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
