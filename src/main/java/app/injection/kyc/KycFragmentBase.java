package app.injection.kyc;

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
 * Fragment base that wraps its context, injects once on attach and inflates views through the
 * wrapper.
 */
public abstract class KycFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>>
                        extends ElasticDismissFragment<V, P>
                        implements pq.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Kept so O6 can still return the wrapper after super.O6() has become null.
     */
    public boolean contextCreated;
    public boolean injected = false;

    // para inicializar los campos contextWrapper y contextCreated
    private void injectIfNeeded() {
        // The wrapper is built from the first context only and then reused.
        if (contextWrapper == null) {
            //asignamos el contextWrapper con la información de contexto del fragment:
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            contextCreated = lq.a_2.a(super.O6());
        }
    }

    @Override
    public final Object M3() {
        // Double-checked locking: the lock is taken only while the manager is still null.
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
     * Returns null only before any context exists and while contextCreated is false.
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
     * Fails through m_2.F when re-attached to a different activity than the one already wrapped.
     */
    @Override
    public final void f7(Activity activity) {
        L0 = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean activityIsEqual = (contextWrapper == null || f_2.b(contextWrapper) == activity);
        m_2.F(activityIsEqual,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        //inicializamos el contexto
        injectIfNeeded();
        // Shared with g7; whichever attach path runs first injects, the other skips.
        if(!injected) {
            injected = true;
            //se inyecta usando el injector
            ((KycFragmentInjector) M3()).injectFragment((KycInformationFragment) this);
        }
    }

    /**
     * super.g7 must run first so super.O6() is non-null when the wrapper is built.
     */
    @Override
    public final void g7(Context context) {
        super.g7(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((KycFragmentInjector) M3())
                    .injectFragment((KycInformationFragment) this);
        }
    }



    @Override
    public final LayoutInflater m7(Bundle savedInstanceState) {
        LayoutInflater inflater = super.m7(savedInstanceState);
        //se envuelve el inflater en un FragmentContextWrapper
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * Decorates the superclass factory with this fragment's bindings.
     */
    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.b(this, super.o4());
    }

}
