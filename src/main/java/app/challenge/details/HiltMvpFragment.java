package app.challenge.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Wraps the fragment context so the component is reachable from the context, inflated views and
 * the view-model factory.
 */
public abstract class HiltMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements pq.b_2 {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasParentComponent;
    public boolean injected = false;

    /**
     * Built at most once; hasParentComponent is recorded at the same moment from the raw context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            hasParentComponent = lq.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M3() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final Context getContext() {
        // Before attach the raw context is null; null is returned unless a parent component was
        // found earlier.
        if (super.getContext() == null && !hasParentComponent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set before the retained-fragment check so the base bookkeeping happens even if the check
        // throws.
        L0 = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must point at the same activity; reattaching to a
        // different one fails the check.
        boolean condition = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        av.m_2.F(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run, and the flag keeps injection to a single time.
        if (!injected) {
            injected = true;
            FragmentInjection component = (FragmentInjection) M3();
            ChallengeDetailsFragment fragment = (ChallengeDetailsFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjection component = (FragmentInjection) M3();
            ChallengeDetailsFragment fragment = (ChallengeDetailsFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own wrapper so inflated views can reach the fragment component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
