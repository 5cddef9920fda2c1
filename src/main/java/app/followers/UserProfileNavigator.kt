/*
 * Starts navigation to a player's screen from a given activity.
 */
package app.followers

import androidx.fragment.app.FragmentActivity

interface UserProfileNavigator {
    fun navigateToProfile(activity: FragmentActivity, playerId: Long)
}
