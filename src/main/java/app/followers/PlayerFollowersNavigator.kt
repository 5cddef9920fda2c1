/*
 * Opens the followers screen for a player. The id is placed in a bundle under the activity's extra
 * key, and ActivityLauncher starts PlayerFollowersActivity with that bundle.
 */
package app.followers

import androidx.fragment.app.FragmentActivity
import app.lineup.selectplayer.ChainHelper
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.followers.PlayerFollowersActivity

class PlayerFollowersNavigator : UserProfileNavigator {
    override fun navigateToProfile(activity: FragmentActivity, playerId: Long) {
        val bundle = ChainHelper.bundleWithLong(
            "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.followers.PlayerFollowersActivity.EXTRA_KEY_PLAYER_ID",
            playerId
        )
        ActivityLauncher.openActivity(activity, PlayerFollowersActivity::class.java, false, bundle, null)
    }
}
