/*
 * Opens the challenge details screen when a challenge result arrives, passing on the challenge
 * arguments and whether the user came from the stadium.
 */
package app.challenge.details

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity
import app.util.ActivityLauncher

class ChallengeDetailsNavigator : ChallengeResultListener {

    override fun onResult(activity: FragmentActivity, args: ChallengeArgs, isFromStadium: Boolean) {
        ActivityLauncher.openActivity(activity, ChallengeDetailsActivity::class.java, extras = Bundle().apply {
            // These extra keys must match the ones the details activity reads, or it finds neither
            // the payload nor the stadium flag.
            putParcelable(
                "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_PAYLOAD",
                args
            )
            putBoolean(
                "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_IS_FROM_STADIUM",
                isFromStadium
            )
        })
    }
}
