package onboarding.dresser;

import com.rensafen.tfc.components.onboarding.dresser.DresserActivity;

/**
 * Registered in the activity constructor so injection runs on the first callback, before the
 * activity uses its dependencies.
 */
public final class DresserInjectCallback implements c.b_2 {
    public final DresserHiltActivity activity;

    public DresserInjectCallback(DresserHiltActivity dresserHiltActivity) {
        this.activity = dresserHiltActivity;
    }

    @Override // c.b_2
    public final void a() {
        DresserHiltActivity dresserHiltActivity = this.activity;
        // The flag keeps injection from running twice.
        if (!dresserHiltActivity.injected) {
            dresserHiltActivity.injected = true;
            ((DresserInjector) dresserHiltActivity.M3()).inject((DresserActivity) dresserHiltActivity);
        }
    }
}
