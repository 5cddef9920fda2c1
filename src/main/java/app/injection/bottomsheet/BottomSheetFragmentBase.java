package app.injection.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import av.m_2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Bottom sheet base with the same one-time injection and context wrapping as the other fragment
 * bases.
 */
public abstract class BottomSheetFragmentBase extends com.google.android.material.bottomsheet.c_2
        implements pq.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    /**
     * Builds the wrapper only on first use; later calls keep the first context.
     */
    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            contextCreated = lq.a_2.a(super.O6());
        }
    }

    @Override
    public final Object M3() {
        // Volatile plus the lock means one f_2 instance even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }

        return componentManager.M3();
    }

    @Override
    public final Context O6() {
        // Null only before any context exists and while contextCreated is false.
        if (super.O6() == null && !contextCreated) {
            return null;
        }
        injectIfNeeded();
        //retornamos el contextWrapper
        return contextWrapper;
    }


    /**
     * Checks that any existing wrapper belongs to this activity, then injects at most once.
     */
    @Override
    public final void f7(Activity activity) {
        L0 = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean activityIsEqual = (contextWrapper == null || f_2.b(contextWrapper) == activity);
        m_2.F(activityIsEqual,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        if(!injected) {
            injected = true;
            ((BottomSheetInjector) M3())
                    .inject((DifficultyLevelFragment) this);
        }
    }

    /**
     * The superclass runs first so super.O6() is available for the wrapper.
     */
    @Override
    public final void g7(Context context) {
        super.g7(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((BottomSheetInjector) M3())
                    .inject((DifficultyLevelFragment) this);
        }
    }



    /**
     * Inflated views use the wrapper built from this fragment.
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
