/*
 * Opens the user profile screen as a new activity for the given user id, passing the id in the
 * launch extras under a fully qualified key that the profile screen must read back under the same
 * string.
 */
package app.userprofile

import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity

class UserProfileNavigator : DialogPresenter {

    override fun show(activity: FragmentActivity, userId: Long) {
        ActivityLauncher.openActivity(
            activity, UserProfileActivity::class.java,
            extras = bundleOf(
                "com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID" to
                userId
            )
        )
    }
}
