/*
 * Lists what the presenter can ask the followers screen to do: show a user list, select a tab or
 * open a profile.
 */
package app.followers2

import app.error.MvpView
import challenges.UserMini

interface FollowersView : MvpView<FollowersView, FollowersPresenterContract> {

    fun showFollowers(listMinis: List<UserMini>)
    fun selectTab(index: Int)
    fun openUserProfile(userId: Long)
}
