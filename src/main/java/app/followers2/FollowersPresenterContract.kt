/*
 * Lists the actions the followers view sends to its presenter: follow taps, paging, tab changes
 * and user taps.
 */
package app.followers2

import app.error.PresenterContract
import challenges.UserMini

interface FollowersPresenterContract : PresenterContract<FollowersPresenterContract, FollowersView> {

    fun onFollowClick(item: UserMini)
    fun loadNextPage()
    fun onTabSelected(index: Int)
    fun onUserClick(userId: Long)
}
