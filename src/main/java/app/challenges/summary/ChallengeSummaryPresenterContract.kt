/*
 * Generic presenter contract for summary screens that adds one call to hand over the ids and
 * optional stats and rewards.
 */
package app.challenges.summary

import app.error.PresenterContract
import app.scoring.Rewards
import app.scoring.UserStats

interface ChallengeSummaryPresenterContract<
        P : ChallengeSummaryPresenterContract<P, V>,
        V : ChallengeSummaryView<V, P>
        > : PresenterContract<P, V> {
    fun setChallengeData(challengeId: Long, userId: Long, userStats: UserStats?, rewards: Rewards?)
}
