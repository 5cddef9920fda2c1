/*
 * Serves both navigator contracts through one route: openChallenge forwards to openStadium, which
 * starts StadiumActivity with the challenge id in its extras.
 */
package app.stadium

import android.content.Intent
import androidx.fragment.app.FragmentActivity as z_2
import app.lineup.selectplayer.ChainHelper
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity
import common.launchActivity
import discoverynavigation.DiscoveryNavigator

class StadiumNavigatorImpl : StadiumNavigator, DiscoveryNavigator {

    override fun openChallenge(activity: z_2, challengeId: Long) = openStadium(activity, challengeId)

    override fun openStadium(activity: z_2, challengeId: Long) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing StadiumActivity in the
        // task instead of stacking a new one on top of them.
        launchActivity(
            activity,
            StadiumActivity::class.java,
            false,
            false,
            arrayOf(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            ),
            ChainHelper.bundleWithLong(
                "com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID",
                challengeId,
            ),
            null,
        )
    }
}
