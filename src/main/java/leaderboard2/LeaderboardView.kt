/*
 * Defines the three top-ranking layouts a leaderboard view can show, one for each count of tied
 * leaders.
 */
package leaderboard2

import app.challenges.summary.ChallengeSummaryView
import challenge.ChallengeUserRank

interface LeaderboardView : ChallengeSummaryView<LeaderboardView, LeaderboardPresenter> {
    fun showStandardRanking(ranks: List<ChallengeUserRank>)

    fun showTwoFirstRanking(ranks: List<ChallengeUserRank>)

    fun showThreeFirstRanking(ranks: List<ChallengeUserRank>)
}
