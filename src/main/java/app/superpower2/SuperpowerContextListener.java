package app.superpower2;

import com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.SelectSuperpowerActivity;

/**
 * Registered by the activity base constructor; runs the one-time member injection of the activity
 * through its component.
 */
public final class SuperpowerContextListener implements c.b_2 {
    public final SuperpowerActivityBase activity;
    @Override
    public final void a() {
        SuperpowerActivityBase activity = this.activity;
        // The injected flag makes repeat callbacks a no-op, so the activity is injected at most
        // once.
        if (!activity.injected) {
            activity.injected = true;
            ((SuperpowerInjector) activity.M3()).inject((SelectSuperpowerActivity) activity);
        }
    }

    public SuperpowerContextListener(SuperpowerActivityBase activity) {
        this.activity = activity;
    }
}
