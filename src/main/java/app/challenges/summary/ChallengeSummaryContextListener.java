package app.challenges.summary;

import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity;

/**
 * Registered by the summary activity base constructor; injects the activity through its component
 * on first callback only.
 */
public final class ChallengeSummaryContextListener implements c.b_2 {
    public final ChallengeSummaryActivityBase activity;

    @Override
    public final void a() {
        ChallengeSummaryActivityBase activity = this.activity;
        // The shared injected flag stops a second injection if the callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((ChallengeSummaryInjector) activity.M3()).inject((ChallengeSummaryActivity) activity);
        }
    }

    public ChallengeSummaryContextListener(ChallengeSummaryActivityBase challengeSummaryActivityBase) {
        activity = challengeSummaryActivityBase;
    }
}
