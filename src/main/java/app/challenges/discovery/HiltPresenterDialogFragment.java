/*
 * Hilt base for an MVP fragment. It builds a fragment component lazily, wraps the host context so
 * lookups go through that component, and injects the fragment once when it first attaches.
 * `getContext`, both `onAttach` overloads and `onGetLayoutInflater` share `contextWrapper`, which
 * is created on first need and then reused. Injection casts the component to `DetailsListener` and
 * hands this fragment, cast to `DiscoveryFragment`, to `onItemSelected`, so a concrete subclass
 * must be a `DiscoveryFragment`.
 */
package app.challenges.discovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPresenterDialogFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the base context by `ensureContextWrapper` and returned by `getContext` from
     * then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Marked `volatile` so the double-checked null test in `generatedComponent` sees a fully
     * constructed manager across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from the `FragmentGetContextFix` flag; when true, `getContext` builds and returns the
     * wrapper even while the base context is null.
     */
    public boolean hasContextFromParent;
    /**
     * Keeps injection to one run even though both `onAttach` overloads can run for a single
     * attachment.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContextFromParent)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws `IllegalStateException` when a wrapper already exists for a different activity,
        // as happens if a retained fragment is reattached elsewhere.
        Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DetailsListener)generatedComponent()).onItemSelected((DiscoveryFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DetailsListener)generatedComponent()).onItemSelected((DiscoveryFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped around this fragment, so they
        // resolve against its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
