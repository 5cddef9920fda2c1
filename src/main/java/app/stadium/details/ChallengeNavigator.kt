/*
 * Contract for opening a challenge screen from an activity with a request code.
 */
package app.stadium.details

import androidx.fragment.app.FragmentActivity

import app.prize.Challenge

interface ChallengeNavigator {
    fun navigateToChallenge(activity: FragmentActivity, requestCode: Int, challenge: Challenge?)
}
