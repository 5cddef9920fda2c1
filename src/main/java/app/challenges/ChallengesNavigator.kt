/*
 * Opens the challenges screen for a given user id from a FragmentActivity.
 */
package app.challenges

import androidx.fragment.app.FragmentActivity

interface ChallengesNavigator {

    fun openChallenges(activity: FragmentActivity, userId: Long)
}
