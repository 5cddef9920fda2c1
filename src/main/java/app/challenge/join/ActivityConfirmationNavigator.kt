/*
 * Opens the lineup confirmation screen for a ConfirmationNavigator caller: the challenge and user
 * challenge are packed into a Bundle as parcelables and handed to launchActivity with
 * LineupConfirmationScreenActivity as the destination.
 */
package app.challenge.join

import android.os.Bundle
import androidx.fragment.app.FragmentActivity as z_2
import app.challenge2.UserChallenge
import app.navigation.launchActivity
import app.prize.Challenge
import com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity

class ActivityConfirmationNavigator : ConfirmationNavigator {
    override fun openConfirmation(
        activity: z_2,
        challenge: Challenge,
        userChallenge: UserChallenge,
    ) {
        // The destination has to read these exact key strings, so renaming either key on one side
        // only drops that extra.
        val args = Bundle().apply {
            putParcelable(
                "com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity.EXTRA_KEY_CHALLENGE",
                challenge
            )
            putParcelable(
                "com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity.EXTRA_KEY_USER_CHALLENGE",
                userChallenge
            )
        }

        activity.launchActivity(
            destinationActivity = LineupConfirmationScreenActivity::class.java,
            arguments = args,
        )
    }
}
