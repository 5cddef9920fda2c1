/*
 * Injection entry point that the activity component is cast to in order to fill a
 * ChallengeSummaryActivity.
 */
package app.challenges.summary;

import com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity;

public interface ChallengeSummaryInjector {
    void inject(ChallengeSummaryActivity activity);
}
