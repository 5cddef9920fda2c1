package app.playerprofile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

/**
 * Fragment base that swaps in a wrapped context, lazily builds its component manager and injects
 * itself once on attach.
 */
public abstract class PlayerProfileFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>>
                        extends ElasticDismissFragment<V, P>
                        implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Records the result of isFragmentGetContextFixDisabled for the first context seen, so getContext can keep returning the
     * wrapper after super.getContext() becomes null.
     */
    public boolean contextCreated;
    //usada para evitar la reinyección
    public boolean injected = false;


    // para inicializar los campos contextWrapper y contextCreated
    private void injectIfNeeded() {
        // Runs only once: the first context seen is wrapped and reused for all later calls.
        if (contextWrapper == null) {
            //asignamos el contextWrapper con la información de contexto del fragment:
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field, so only one f_2 is ever built even under
     * concurrent calls.
     */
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

    /**
     * Hands out the wrapper instead of the raw context. Returns null only when there is no context
     * yet and none was ever flagged by contextCreated.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        injectIfNeeded();
        //retornamos el contextWrapper
        return contextWrapper;
    }


    /**
     * Runs the superclass attach first, then requires any earlier wrapper to belong to this same activity, then
     * injects.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper yet means a first attach, so the check passes; otherwise the wrapped activity
        // must be the same instance.
        boolean activityIsEqual = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(activityIsEqual,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        // Both attach paths reach this point; the flag keeps injection to a single run.
        if(!injected) {
            injected = true;
            //se inyecta al PlayerProfileFragment
            ((PlayerProfileFragmentInjector) generatedComponent()).injectFragment((PlayerProfileFragment) this);
        }
    }

    /**
     * The superclass call runs first, so super.getContext() is set before the wrapper is built from it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((PlayerProfileFragmentInjector) generatedComponent())
                    .injectFragment((PlayerProfileFragment) this);
        }
    }



    /**
     * Inflated views get the fragment-scoped wrapper so they resolve through this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        //se envuelve el inflater en un FragmentContextWrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
