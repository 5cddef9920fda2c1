/*
 * Generic summary view contract: the presenter pushes user stats and rewards to it separately.
 */
package app.challenges.summary

import app.error.MvpView
import app.scoring.Rewards
import app.scoring.UserStats

interface ChallengeSummaryView<V : ChallengeSummaryView<V, P>, P : ChallengeSummaryPresenterContract<P, V>> : MvpView<V, P> {

    fun showUserStats(userStats: UserStats)

    fun showRewards(rewards: Rewards)

}
