package activity

import android.os.Bundle
import androidx.fragment.app.z_2
import app.navigation.startActivity
import com.rensafen.tfc.components.home.challenges.activity.ActivityActivity

class ActivityNavigator : ActivityRefListener {
    /**
     * Wraps the clicked reference in a bundle and opens the activity screen with it.
     */
    override fun onClick(activity: z_2, ref: ActivityRef) {
        val extras = Bundle().apply {
            // The key string must match the one the receiving screen reads; any change there
            // breaks loading the payload.
            putParcelable("com.rensafen.tfc.components.home.challenges.activity.ActivityActivity.EXTRA_KEY_ACTIVITY_PAYLOAD", ref)
        }
        activity.startActivity(ActivityActivity::class.java, extras = extras)
    }
}
