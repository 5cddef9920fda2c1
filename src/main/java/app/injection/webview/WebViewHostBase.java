package app.injection.webview;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import dagger.hilt.android.internal.managers.a_2;
import app.error.SingleFragmentActivity;

/**
 * Activity base: component manager built lazily under a lock, injection triggered by a listener.
 */
public abstract class WebViewHostBase<F extends s_2> extends SingleFragmentActivity<F> implements pq.b_2 {

    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registering in the constructor means the listener is ready before any callback.
     */
    public WebViewHostBase() {
        //se registra el LISTENER del generated component
        q(new WebViewInjectListener(this));
    }

    @Override
    public final Object M3() {
        // Double-checked locking on a volatile field creates only one a_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.a(this, super.o4());
    }
}
