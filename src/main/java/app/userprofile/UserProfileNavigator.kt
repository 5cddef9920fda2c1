package app.userprofile

import androidx.fragment.app.z_2
import app.bundle.bundleOfLong
import app.util.openActivity
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity

class UserProfileNavigator : DialogPresenter {

    override fun show(activity: z_2, userId: Long) {
        // The extra key string must match the one the profile activity reads. A userId of -1 opens
        // the signed-in user's own profile.
        activity.openActivity<UserProfileActivity>(
            extras = bundleOfLong(
                "com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID",
                userId
            )
        )
    }
}
