/*
 * Opens LineUpActivity to join a challenge. The challenge, user challenge, chosen slot and joined
 * flag are packed into a Bundle, which goes to ActivityLauncher.
 */
package app.lineup

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.challenge2.UserChallenge
import app.prize.Challenge
import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity
import app.util.ActivityLauncher

class LineUpNavigator: JoinChallengeNavigator {

    override fun join(activity: FragmentActivity, challenge: Challenge?, userChallenge: UserChallenge?, slotSelected: String?, isUserAlreadyJoined: Boolean) {
        // These keys are full literal strings and must match what LineUpActivity reads. A null
        // challenge, user challenge or slot is stored as a null value, not left out, so its key
        // still exists in the bundle.
        val bundle = Bundle().apply {
            putParcelable("com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_CHALLENGE", challenge)
            putParcelable("com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_USER_CHALLENGE", userChallenge)
            putString("com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_SLOT", slotSelected)
            putBoolean("com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_IS_USER_ALREADY_JOINED", isUserAlreadyJoined)
        }

        ActivityLauncher.launchActivity(activity, LineUpActivity::class.java, bundle = bundle)
    }
}
