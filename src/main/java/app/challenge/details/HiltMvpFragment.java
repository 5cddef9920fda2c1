/*
 * Fragment base that gives ChallengeDetailsFragment Hilt injection. It builds a
 * FragmentComponentManager on first use and wraps the host context in a Hilt
 * FragmentContextWrapper, which both getContext and the layout inflater expose. It injects the
 * fragment once on attach. Both onAttach overloads share the injected flag. The wrapper is created
 * on the first attach and then kept, which is why a later attach to a different activity is
 * rejected.
 */
package app.challenge.details;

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

public abstract class HiltMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds whether FragmentGetContextFix is disabled for the host context; it is set only
     * together with contextWrapper.
     */
    public boolean hasParentComponent;
    public boolean injected = false;

    /**
     * Creates the wrapper and reads the flag once; later calls do nothing, so the first host
     * context is the one that stays wrapped.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            hasParentComponent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before any attach. After detach it returns null only when the flag is
        // false; otherwise it returns the wrapper built at the earlier attach.
        if (super.getContext() == null && !hasParentComponent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet. A re-attach must find the same
        // activity behind the old wrapper, or checkState throws IllegalStateException.
        boolean condition = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The guard prevents a second injection when both onAttach overloads run for one attach or
        // when the fragment is attached again.
        if (!injected) {
            injected = true;
            FragmentInjection component = (FragmentInjection) generatedComponent();
            // Throws ClassCastException unless the concrete subclass is ChallengeDetailsFragment.
            ChallengeDetailsFragment fragment = (ChallengeDetailsFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjection component = (FragmentInjection) generatedComponent();
            ChallengeDetailsFragment fragment = (ChallengeDetailsFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the Hilt fragment context wrapper rather than
        // the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
