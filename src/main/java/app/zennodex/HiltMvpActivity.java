package app.zennodex;

import androidx.fragment.app.s_2;
import androidx.lifecycle.t0_2;

import app.error.BaseSlideActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltMvpActivity<F extends s_2> extends BaseSlideActivity<F> implements pq.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    /**
     * The injection listener is handed over during construction, before any lifecycle callback.
     */
    public HiltMvpActivity() {
        super();
        this.componentManagerLock = new Object();
        HiltMvpActivity.this.injected = false;
        HiltMvpActivity.this.q(new ContextAvailableListener(((HiltMvpActivity) this)));
    }

    /**
     * Double-checked locking with a volatile field, so concurrent first calls create exactly one
     * ActivityComponentManager.
     */
    @Override
    public final Object M3() {
        if(HiltMvpActivity.this.componentManager == null) {
            synchronized(HiltMvpActivity.this.componentManagerLock) {
                if(HiltMvpActivity.this.componentManager == null) {
                    HiltMvpActivity.this.componentManager = new ActivityComponentManager(((HiltMvpActivity) this));
                }
            }
        }

        return HiltMvpActivity.this.componentManager.M3();
    }

    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.a(this, super.o4());
    }
}
