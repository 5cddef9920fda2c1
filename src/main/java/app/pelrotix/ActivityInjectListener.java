package app.pelrotix;

import com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity;

public final class ActivityInjectListener implements c.b_2 {
    public final PresenterActivity activity;

    public ActivityInjectListener(PresenterActivity presenterActivity) {
        this.activity = presenterActivity;
    }

    /**
     * Runs through the listener registered in the PresenterActivity constructor. The injected flag
     * limits injection to one time.
     */
    @Override
    public final void a() {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((PelroTixInjector) this.activity.M3()).injectPelroTixActivity((PelroTixActivity) this.activity);
        }
    }
}
