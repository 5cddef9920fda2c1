/*
 * Starts the superpower selection activity with ucId packed as a long extra under the
 * user-challenge-id key string. The receiving activity has to read the extra with that exact key
 * to get the id back.
 */
package app.superpower2

import androidx.fragment.app.FragmentActivity
import app.lineup.selectplayer.ChainHelper
import com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.SelectSuperpowerActivity
import app.util.ActivityLauncher

class SuperpowerNavigatorImpl : SuperpowerNavigator {
    override fun openSelectSuperpower(activity: FragmentActivity, ucId: Long) {
        val bundle = ChainHelper.bundleWithLong(
            "com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.EXTRA_KEY_USER_CHALLENGE_ID",
            ucId
        )
        ActivityLauncher.launchActivity(activity, SelectSuperpowerActivity::class.java, bundle = bundle)
    }
}
