/*
 * Connects a bottom sheet fragment to Hilt. Attaching wraps the host context in a
 * FragmentContextWrapper and injects the fragment the first time. After that, getContext and the
 * layout inflater hand out that wrapper, so views the sheet inflates see the fragment's component.
 * The component manager is built lazily under a lock, and ViewModels come through Hilt's fragment
 * factory.
 */
package zenvirix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the required-items sheet: wraps the context, injects the sheet once on its first
 * attach, and sets up its views (onInitUi) when its dialog delegate reports the view finished.
 */
public abstract class AppUserService extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the getContext fix flag is disabled; getContext then keeps returning the wrapper
     * even after the fragment loses its host context.
     */
    public boolean contextWrapperNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContextWrapper() {
        // Created once and kept, so later calls, including the other onAttach overload, reuse the
        // same wrapper.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public Context getContext() {
        // When unattached with the fix active, this returns null as a plain Fragment would;
        // otherwise it builds the wrapper on demand.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A second attach must come from the activity the wrapper was built on; a different
        // activity, as after retaining the fragment across recreation, fails with
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void inject() {
        // The flag keeps the two onAttach overloads, and later re-attaches, from injecting twice.
        // The casts require this to be a ZenviRixFragment whose component implements the injector.
        if (!injected) {
            injected = true;
            ((ZenviRixFragmentInjector) generatedComponent()).inject((ZenviRixFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater gives the views created through it the fragment's Hilt context
        // rather than the activity's.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The view that in-app notifications anchor to; none by default. */
    public View getNotificationAnchorView() {
        return null;
    }

    /** The sheet has no loading view of its own. */
    public View getContentView() {
        return null;
    }

    /** Sets up the sheet's views once its dialog delegate has bound them. */
    public void onInitUi() {
    }

    public void onFinish() {
        onInitUi();
    }
}
