/*
 * Injects a PresenterActivity once its context is available. It casts the activity's component to
 * PelroTixInjector and passes it the activity cast to PelroTixActivity.
 */
package app.pelrotix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final PresenterActivity activity;

    public ActivityInjectListener(PresenterActivity presenterActivity) {
        this.activity = presenterActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The shared injected flag turns later context callbacks into no-ops, so injection happens
        // once per instance.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((PelroTixInjector) this.activity.generatedComponent()).injectPelroTixActivity((PelroTixActivity) this.activity);
        }
    }
}
