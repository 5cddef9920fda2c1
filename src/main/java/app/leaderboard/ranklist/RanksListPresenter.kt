/*
 * RanksListFragment calls applyFilter once its list is ready, loadNextPage from its paging helper,
 * and the two click methods from its row callbacks.
 */
package app.leaderboard.ranklist

import app.error.PresenterContract
import leaderboard.LeaderboardUser

/**
 * Presenter of one ranking list page: filter (period, category), paging, and taps on a user.
 */
interface RanksListPresenter : PresenterContract<RanksListPresenter, RanksListView> {
    fun applyFilter(filter: Pair<Int, Int>)
    fun loadNextPage()
    fun onUserIdClick(id: Long)
    fun onUserItemClick(user: LeaderboardUser)
}
