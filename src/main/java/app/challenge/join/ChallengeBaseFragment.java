/*
 * Bottom-sheet dialog fragment base that holds a lazily built Hilt component and a wrapped
 * context. On attach it creates the wrapper from the host context, then injects itself a single
 * time by casting itself to JoinChallengeFragment and its component to FragmentInjector.
 * getContext(), the layout inflater and the default ViewModel factory all go through Hilt's
 * fragment helpers, so lookups made through them use this fragment's component.
 */
package app.challenge.join;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;





import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class ChallengeBaseFragment
        extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    // The Hilt component manager, created lazily in generatedComponent().
    public volatile FragmentComponentManager componentManager;

    // Guards the creation of the component manager.
    public final Object componentLock = new Object();

    // True once the fragment has been injected.
    public boolean injected = false;

    /**
     * Made by ensureContextWrapper() on first need. It is what getContext() hands back instead of
     * the superclass context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * True when FragmentGetContextFix reports the fix disabled. That keeps getContext() returning
     * the old wrapper after the host context disappears.
     */
    public boolean hasFragmentContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so concurrent first calls create only one manager. The
                // field is volatile, so the unlocked first check sees a fully published manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper and reads the flag only while no wrapper exists, so both reflect the
     * first context this fragment was attached with.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. Otherwise the
        // wrapper is ensured and returned.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Base attach bookkeeping.
        super.onAttach(activity);

        // Guards against reuse across activities. Once a wrapper exists, its activity must equal
        // the one attaching now, or checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        // Both onAttach overloads reach this point, and the flag keeps injection to a single run. The cast
        // throws unless this is a JoinChallengeFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((JoinChallengeFragment) this);
        }
    }

    /**
     * Mirrors the Activity overload without the activity comparison. The injected flag makes the
     * earlier of the two calls the one that injects.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((JoinChallengeFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory, which serves ViewModels this
        // fragment requests without naming a factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Layout inflation runs over a fragment-bound context wrapper, so views created here get
        // the wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
