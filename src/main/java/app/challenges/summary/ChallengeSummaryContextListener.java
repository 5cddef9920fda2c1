/*
 * Injects the challenge summary activity when its context becomes available, casting the
 * activity's component to ChallengeSummaryInjector and the activity to ChallengeSummaryActivity.
 */
package app.challenges.summary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity;

public final class ChallengeSummaryContextListener implements OnContextAvailableListener {
    public final ChallengeSummaryActivityBase activity;

    @Override
    public final void onContextAvailable(Context context) {
        ChallengeSummaryActivityBase activity = this.activity;
        if (!activity.injected) {
            // Set before injecting, so a repeated callback, even one made during inject, skips
            // injection.
            activity.injected = true;
            ((ChallengeSummaryInjector) activity.generatedComponent()).inject((ChallengeSummaryActivity) activity);
        }
    }

    public ChallengeSummaryContextListener(ChallengeSummaryActivityBase challengeSummaryActivityBase) {
        activity = challengeSummaryActivityBase;
    }
}
