/*
 * Base for a presenter-driven ElasticDismissFragment that owns its dependency-injection component
 * and wraps its context. generatedComponent() builds a FragmentComponentManager on first use. Each
 * onAttach overload builds a context wrapper from the host context, then injects the fragment once
 * by casting it to JoinChallengeFragment2 and its component to MvpFragmentInjector. getContext()
 * and onGetLayoutInflater() hand out wrapped contexts. The default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package app.challenge.join;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseChallengeFragment<
        V extends MvpView<V, P>, P extends PresenterContract<P, V>>
        extends ElasticDismissFragment<V, P>
        implements GeneratedComponentManager {
    // The Hilt component manager, created lazily in generatedComponent().
    public volatile FragmentComponentManager componentManager;

    // Guards the creation of the component manager.
    public final Object componentLock = new Object();

    // True once the fragment has been injected.
    public boolean injected = false;

    /**
     * Built once in ensureContextWrapper() from the host context. getContext() returns it in place
     * of the raw context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext() keeps
     * returning the wrapper even after the host context has gone null.
     */
    public boolean hasFragmentContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager. The volatile field makes the stored manager visible to
                // readers outside the lock.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Only the first call with no wrapper builds one, so the wrapper and the flag stay bound to
     * the first attached context. Later calls do nothing.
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
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with it true, the wrapper built earlier is returned. The flag can only be true
        // once a wrapper exists.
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

        // Rejects attaching to a different activity after a wrapper exists. The existing wrapper
        // must resolve to the activity passed in, otherwise checkState throws with this message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        // Reached from both onAttach overloads. The flag means only the first one injects. Injection
        // requires this to be a JoinChallengeFragment2, or the cast throws.
        if (!injected) {
            injected = true;
            ((MvpFragmentInjector) generatedComponent()).injectMvpFragment((JoinChallengeFragment2) this);
        }
    }

    /**
     * Same flow as the Activity overload, without the same-activity check. Whichever overload runs
     * first performs the injection.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MvpFragmentInjector) generatedComponent()).injectMvpFragment((JoinChallengeFragment2) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so ViewModels obtained without
        // an explicit factory go through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is rebuilt over a context wrapper tied to this fragment, so views inflated
        // from it get that wrapped context instead of the plain host context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
