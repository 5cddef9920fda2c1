/*
 * Abstracts how the confirmation step is opened from an activity for a challenge and user
 * challenge.
 */
package app.challenge.join

import androidx.fragment.app.FragmentActivity
import app.challenge2.UserChallenge
import app.prize.Challenge

interface ConfirmationNavigator {
    fun openConfirmation(
        activity: FragmentActivity, challenge: Challenge, userChallenge: UserChallenge,
    )
}
