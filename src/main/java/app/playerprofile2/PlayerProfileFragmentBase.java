package app.playerprofile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import av.m_2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

/**
 * Fragment base that swaps in a wrapped context, lazily builds its component manager and injects
 * itself once on attach.
 */
public abstract class PlayerProfileFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>>
                        extends ElasticDismissFragment<V, P>
                        implements pq.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Records the result of lq.a_2.a for the first context seen, so O6 can keep returning the
     * wrapper after super.O6() becomes null.
     */
    public boolean contextCreated;
    //usada para evitar la reinyección
    public boolean injected = false;


    // para inicializar los campos contextWrapper y contextCreated
    private void injectIfNeeded() {
        // Runs only once: the first context seen is wrapped and reused for all later calls.
        if (contextWrapper == null) {
            //asignamos el contextWrapper con la información de contexto del fragment:
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            contextCreated = lq.a_2.a(super.O6());
        }
    }

    /**
     * Double-checked locking on a volatile field, so only one f_2 is ever built even under
     * concurrent calls.
     */
    @Override
    public final Object M3() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }

        return componentManager.M3();
    }

    /**
     * Hands out the wrapper instead of the raw context. Returns null only when there is no context
     * yet and none was ever flagged by contextCreated.
     */
    @Override
    public final Context O6() {
        if (super.O6() == null && !contextCreated) {
            return null;
        }
        injectIfNeeded();
        //retornamos el contextWrapper
        return contextWrapper;
    }


    /**
     * Sets L0 first, then requires any earlier wrapper to belong to this same activity, then
     * injects.
     */
    @Override
    public final void f7(Activity activity) {
        L0 = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper yet means a first attach, so the check passes; otherwise the wrapped activity
        // must be the same instance.
        boolean activityIsEqual = (contextWrapper == null || f_2.b(contextWrapper) == activity);
        m_2.F(activityIsEqual,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        // Both attach paths reach this point; the flag keeps injection to a single run.
        if(!injected) {
            injected = true;
            //se inyecta al PlayerProfileFragment
            ((PlayerProfileFragmentInjector) M3()).injectFragment((PlayerProfileFragment) this);
        }
    }

    /**
     * The superclass call runs first, so super.O6() is set before the wrapper is built from it.
     */
    @Override
    public final void g7(Context context) {
        super.g7(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((PlayerProfileFragmentInjector) M3())
                    .injectFragment((PlayerProfileFragment) this);
        }
    }



    /**
     * Inflated views get the fragment-scoped wrapper so they resolve through this fragment.
     */
    @Override
    public final LayoutInflater m7(Bundle savedInstanceState) {
        LayoutInflater inflater = super.m7(savedInstanceState);
        //se envuelve el inflater en un FragmentContextWrapper
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.b(this, super.o4());
    }

}
