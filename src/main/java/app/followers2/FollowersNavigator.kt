/*
 * Declares how to open the followers screen for a user, optionally starting on the following list.
 */
package app.followers2

import androidx.fragment.app.FragmentActivity

interface FollowersNavigator {
    fun openFollowers(activity: FragmentActivity, userId: Long, showFollowing: Boolean)
}
