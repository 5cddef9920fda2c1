/*
 * Adds field injection to an elastic-dismiss MVP fragment and injects it through
 * KycFragmentInjector as a KycInformationFragment. On attach, the fragment's context is wrapped
 * once in a FragmentContextWrapper, the fragment component comes from a lazily created
 * FragmentComponentManager, and a shared flag limits injection to the first attach. getContext,
 * the layout inflater and the default view model factory are all routed through the wrapper or the
 * injection factory, so lookups from this fragment's views and view models reach its component.
 */
package app.injection.kyc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

public abstract class KycFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>>
                        extends ElasticDismissFragment<V, P>
                        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created once from the first available base context; nothing here resets it, so re-attaching
     * keeps the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Kept so O6 can still return the wrapper after super.getContext() has become null.
     */
    public boolean contextCreated;
    /**
     * Shared by both onAttach overloads; set to true before injecting, so even a failed inject is
     * not retried.
     */
    public boolean injected = false;

    // para inicializar los campos contextWrapper y contextCreated
    private void injectIfNeeded() {
        // A null wrapper means nothing has been built yet; afterwards every call returns at once
        // without reading the base context.
        if (contextWrapper == null) {
            //asignamos el contextWrapper con la información de contexto del fragment:
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read plus a second check under componentLock means racing callers still produce
        // one manager.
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
        // Returns null only while unattached and before any wrapper exists; once contextCreated is
        // true, the stored wrapper survives detachment.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        injectIfNeeded();
        //retornamos el contextWrapper
        return contextWrapper;
    }


    /**
     * Fails through Preconditions.checkState when re-attached to a different activity than the one already wrapped.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet; a re-attach to another activity
        // makes the check fail.
        boolean activityIsEqual = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(activityIsEqual,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        //inicializamos el contexto
        injectIfNeeded();
        // If the concrete class is not a KycInformationFragment, the cast throws at attach time.
        if(!injected) {
            injected = true;
            //se inyecta usando el injector
            ((KycFragmentInjector) generatedComponent()).injectFragment((KycInformationFragment) this);
        }
    }

    /**
     * super.g7 must run first so super.getContext() is non-null when the wrapper is built.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // When super.onAttach(context) has already called the Activity overload, injected is true
        // here and nothing repeats.
        if (!injected) {
            injected = true;
            ((KycFragmentInjector) generatedComponent())
                    .injectFragment((KycInformationFragment) this);
        }
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated with this inflater see the fragment wrapper as their context, not the raw
        // host context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        //se envuelve el inflater en un FragmentContextWrapper
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback delegate for view models outside the
        // injection factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
