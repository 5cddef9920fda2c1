/*
 * Implemented by RanksListFragment. showRanks takes category before period, while showUser takes
 * the user first, so the argument orders differ.
 */
package app.leaderboard.ranklist

import app.error.MvpView
import leaderboard.LeaderboardUser

/**
 * The ranking list page the presenter drives.
 */
interface RanksListView : MvpView<RanksListView, RanksListPresenter> {
    fun showRanks(category: Int, period: Int, ranks: List<LeaderboardUser>)
    fun showUser(user: LeaderboardUser, category: Int, period: Int)
    fun navigateToProfile(id: Long)
}
