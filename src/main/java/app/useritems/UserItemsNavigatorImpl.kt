/*
 * Starts UserItemsActivity with the user id and payload packed as extras.
 */
package app.useritems

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity
import app.util.ActivityLauncher

class UserItemsNavigatorImpl : UserItemsNavigator {

  override fun navigate(activity: FragmentActivity, userId: Long, payload: UserItemsPayload) {
    val extras: Bundle = Bundle().apply {
      // The receiving activity must read these exact key strings, or it will not find the id or
      // payload.
      putLong("com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_USER_ID", userId)
      putParcelable("com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_PAYLOAD", payload)
    }
    ActivityLauncher.launchActivity(activity, UserItemsActivity::class.java, bundle = extras)
  }
}
