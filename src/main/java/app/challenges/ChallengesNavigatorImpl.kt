/*
 * Launches ChallengesActivity for a user. ChainHelper packs the id into a bundle under a fixed
 * extra key, and the bundle is passed to ActivityLauncher. The activity must read the id back with
 * the identical key string.
 */
package app.challenges

import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.profile.userprofile.challenges.ChallengesActivity
import app.util.ActivityLauncher.openActivity as start
import app.lineup.selectplayer.ChainHelper

class ChallengesNavigatorImpl : ChallengesNavigator {

    override fun openChallenges(activity: FragmentActivity, userId: Long) {
        val bundle = ChainHelper.bundleWithLong(
            " com.rensafen.tfc.components.home.profile.userprofile.challenges.EXTRA_KEY_USER_ID",
            userId
        )
        start(activity, ChallengesActivity::class.java, false, bundle)
    }
}
