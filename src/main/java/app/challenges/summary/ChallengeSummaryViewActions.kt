/*
 * Lists what the summary presenter can ask its screen to do: show progress and pause states, empty
 * and placeholder states, and fresh or cached results.
 */
package app.challenges.summary

import app.error.MvpView
import app.scoring.Rewards
import app.scoring.UserStats

interface ChallengeSummaryViewActions : MvpView<ChallengeSummaryViewActions, ChallengeSummaryPresenterActions> {

    fun showPlaceholder()

    /**
     * The presenter sends progress on a 0 to 10000 scale.
     */
    fun updateProgress(progress: Int)

    fun showUserStats(userStats: UserStats)

    fun showEmptyState()

    fun setLoadingVisible(showLoading: Boolean)

    fun showPaused()

    fun resetProgress()

    fun showResults(challengeId: Long, userId: Long, userStats: UserStats, rewards: Rewards, hasResults: Boolean)

    fun showCachedResults(challengeId: Long, userId: Long, userStats: UserStats, rewards: Rewards, hasResults: Boolean)
}
