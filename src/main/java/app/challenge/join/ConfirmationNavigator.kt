package app.challenge.join

import androidx.fragment.app.z_2
import app.challenge2.UserChallenge
import app.prize.Challenge

/**
 * Opens the confirmation step for a chosen challenge and entry.
 */
interface ConfirmationNavigator {
    fun openConfirmation(
        activity: z_2, challenge: Challenge, userChallenge: UserChallenge,
    )
}
