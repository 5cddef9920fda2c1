/*
 * Opens RalbeDorActivity with the payload stored as a Parcelable extra under a fully qualified key
 * string, which the activity must read back with the same key. If activity is null, nothing is
 * launched.
 */
package app.ralbedor

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity
import app.util.ActivityLauncher

class RalbeDorNavigatorImpl : RalbeDorNavigator {

    override fun open(activity: FragmentActivity?, payload: RalbeDorPayload) {
        val bundle = Bundle()
        bundle.putParcelable(
            "com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity.EXTRA_KEY_PAYLOAD",
            payload
        )
        activity?.let { ActivityLauncher.launchActivity(it, RalbeDorActivity::class.java, bundle = bundle) }
    }
}
