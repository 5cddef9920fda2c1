/*
 * Declares the injection hook a generated component exposes for ChallengeDetailsActivity
 * instances.
 */
package app.challenge.details;

import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity;

public interface ChallengeDetailsInjection {
    void injectActivity(ChallengeDetailsActivity activity);
}
