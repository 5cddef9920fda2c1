/*
 * Implements the followers navigator by launching FollowersActivity with a bundle that carries the
 * user id and whether to open on the following list.
 */
package app.followers2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.profile.userprofile.followers.FollowersActivity

class FollowersActivityNavigator : FollowersNavigator {

    override fun openFollowers(activity: FragmentActivity, userId: Long, showFollowing: Boolean) {
        val bundle = Bundle().apply {
            // The activity can find these values only under these exact key strings.
            putLong("com.rensafen.tfc.components.home.profile.userprofile.followers.EXTRA_KEY_USER_ID", userId)
            putBoolean("com.rensafen.tfc.components.home.profile.userprofile.followers.EXTRA_KEY_SHOW_FOLLOWING", showFollowing)
        }
        ActivityLauncher.launchActivity(activity, FollowersActivity::class.java, false, bundle)
    }
}
