/*
 * Presenter contract whose setupTabs asks the view to build its pager.
 */
package app.leaderboard3

import app.error.PresenterContract

interface LeaderboardAllPresenter : PresenterContract<LeaderboardAllPresenter, LeaderboardAllView> {
    fun setupTabs()
}
