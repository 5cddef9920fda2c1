/*
 * Abstract dismissible MVP fragment base that ties dependency injection to the fragment lifecycle.
 * Either onAttach overload wraps the host context in a FragmentContextWrapper, then injects the
 * fragment once through a lazily built FragmentComponentManager cast to RalbeDorFragmentComponent.
 * getContext() and onGetLayoutInflater() return wrapped contexts, so lookups and inflated views
 * see this fragment's component. View models come from Hilt's fragment factory.
 */
package app.ralbedor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RalbeDorFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P>
        implements GeneratedComponentManager<Object> {

    // ContextWrapper for injected Fragment - lazy initialization
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext() returns
     * the wrapper even while the base context is null.
     */
    public boolean contextWrapperRequired;

    /**
     * Does nothing once a wrapper exists, so the wrapper stays bound to the first attached
     * context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Volatile so that the unlocked check in generatedComponent() sees a manager fully published
     * by another thread.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager is set; the inner check under
        // componentLock keeps racing threads from creating two managers.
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
        // Returns null while detached, when the base context is null, unless the fix flag says the
        // wrapper must still be handed out.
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
        // A wrapper from an earlier attach must belong to the activity now attaching; a different
        // activity fails this check with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        // Builds the wrapper only if none exists, so it is in place before injection runs.
        initContextWrapper();
        // The flag is set first, so injection happens once even though super.onAttach(context) in
        // the other overload can reach this method too.
        if (!injected) {
            injected = true;
            RalbeDorFragmentComponent component = (RalbeDorFragmentComponent) generatedComponent();
            component.inject((RalbeDorFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            RalbeDorFragmentComponent component = (RalbeDorFragmentComponent) generatedComponent();
            component.inject((RalbeDorFragment) this);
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
