package app.injection.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import av.m_2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

/**
 * MVP fragment base that wraps its context and injects itself once on attach.
 */
public abstract class WebViewFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>>
                        extends BaseMvpFragment<V, P>
                        implements pq.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    private void injectIfNeeded() {
        // Only the first context is wrapped; it is never replaced afterwards.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            contextCreated = lq.a_2.a(super.O6());
        }
    }

    @Override
    public final Object M3() {
        // Lazily built; the volatile field together with the lock ensures only one instance.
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
        // Returns null only before any context exists and while contextCreated is false.
        if (super.O6() == null && !contextCreated) {
            return null;
        }
        injectIfNeeded();
        //retornamos el contextWrapper
        return contextWrapper;
    }


    /**
     * Fails through m_2.F if a wrapper exists for a different activity.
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
        // Shared flag with g7 prevents a second injection.
        if(!injected) {
            injected = true;
            ((WebViewFragmentInjector) M3())
                    .injectFragment((WebViewFragment) this);
        }
    }

    /**
     * The superclass runs first so the base context exists before wrapping.
     */
    @Override
    public final void g7(Context context) {
        super.g7(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((WebViewFragmentInjector) M3())
                    .injectFragment((WebViewFragment) this);
        }
    }



    /**
     * Views inflate through a wrapper tied to this fragment.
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
