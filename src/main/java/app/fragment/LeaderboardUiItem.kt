/*
 * Row models for the leaderboard list; only the user row carries a period.
 */
package app.fragment

import leaderboard.LeaderboardUser

sealed class LeaderboardUiItem {

    data class TopTenUiItem(val user: LeaderboardUser, val type: Int) : LeaderboardUiItem()

    data class UserUiItem(val user: LeaderboardUser, val type: Int, val period: Int) :
        LeaderboardUiItem()
}
