/*
 * Gives a bottom sheet dialog fragment field injection: the first attach wraps the fragment's
 * context in a FragmentContextWrapper, builds the fragment component through a lazily created
 * FragmentComponentManager, and injects the instance through BottomSheetInjector. Afterwards
 * getContext and onGetLayoutInflater hand out wrapped contexts, so anything resolved from them
 * reaches this fragment's component. Both onAttach overloads share the injected flag, so injection
 * runs at most once per instance, and the concrete subclass must be a DifficultyLevelFragment or
 * the cast fails.
 */
package app.injection.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BottomSheetFragmentBase extends BottomSheetDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Built from the first non-null base context and never cleared in this class, so later
     * attaches reuse it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from the get-context fix flag of the first context; when true, getContext keeps
     * returning the wrapper after super.getContext() turns null.
     */
    public boolean contextCreated;
    public boolean injected = false;

    private void injectIfNeeded() {
        // Only the first call builds anything, and it needs super.getContext() to be non-null,
        // which holds once super.onAttach has run.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: concurrent first calls create a single
        // manager, and later calls skip the lock.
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
        // Before any attach both conditions hold, so null comes back just as from a plain
        // fragment.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        injectIfNeeded();
        //retornamos el contextWrapper
        return contextWrapper;
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A first attach has no wrapper and passes; any later attach must come from the activity
        // that the existing wrapper resolves to.
        boolean activityIsEqual = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(activityIsEqual,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        // The flag is set before inject, so a repeated attach or the other overload does not
        // inject a second time.
        if(!injected) {
            injected = true;
            ((BottomSheetInjector) generatedComponent())
                    .inject((DifficultyLevelFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload there is no activity check; if super.onAttach(context)
        // already went through that overload, the flag turns this into a no-op.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((BottomSheetInjector) generatedComponent())
                    .inject((DifficultyLevelFragment) this);
        }
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        //se envuelve el inflater en un FragmentContextWrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate for view models the injection
        // factory does not build itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
