/*
 * Opens the activity screen when an activity reference is clicked, passing that reference to it as
 * a parcelable extra.
 */
package activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.challenges.activity.ActivityActivity

class ActivityNavigator : ActivityRefListener {
    override fun onClick(activity: FragmentActivity, ref: ActivityRef) {
        val extras = Bundle().apply {
            // The whole reference goes under this fully qualified key, so the launched screen gets
            // the user id and the kind of activity together.
            putParcelable("com.rensafen.tfc.components.home.challenges.activity.ActivityActivity.EXTRA_KEY_ACTIVITY_PAYLOAD", ref)
        }
        ActivityLauncher.openActivity(activity, ActivityActivity::class.java, extras = extras)
    }
}
