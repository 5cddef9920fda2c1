/*
 * Operations the followers presenter drives: showing the list and opening a tapped follower's
 * profile.
 */
package app.followers

import app.error.MvpView
import challenges.UserMini

interface FollowersView : MvpView<FollowersView, FollowersPresenter> {
    fun showFollowers(followers: List<UserMini>)
    fun openProfile(playerId: Long)
}
