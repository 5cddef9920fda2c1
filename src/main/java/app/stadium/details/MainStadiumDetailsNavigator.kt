/*
 * Starts MainStadiumDetailsActivity through ActivityLauncher, passing the challenge and the
 * navigation direction as extras under the activity's keys.
 */
package app.stadium.details

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import app.prize.Challenge
import com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity

class MainStadiumDetailsNavigator : ChallengeNavigator {
    override fun navigateToChallenge(activity: FragmentActivity, userNavigationDirection: Int, challenge: Challenge?) {
        ActivityLauncher.launch(
            activity,
            MainStadiumDetailsActivity::class.java,
            extras = Bundle().apply {
                // putParcelable accepts null, so a null challenge goes in as a null value rather
                // than being left out.
                putParcelable(
                    "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity.EXTRA_KEY_CHALLENGE",
                    challenge
                )
                // The direction is passed through unchanged, with no range check here.
                putInt(
                    "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity.EXTRA_KEY_USER_NAVIGATION_DIRECTION",
                    userNavigationDirection
                )
            }
        )
    }
}
