package app.ralbedor

import android.os.Bundle
import androidx.fragment.app.z_2
import com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity
import navigation.launchActivity

class RalbeDorNavigatorImpl : RalbeDorNavigator {

    override fun open(activity: z_2?, payload: RalbeDorPayload) {
        val bundle = Bundle()
        bundle.putParcelable(
            "com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity.EXTRA_KEY_PAYLOAD",
            payload
        )
        // Called with a possibly null activity, so launchActivity decides what happens when there
        // is none.
        activity.launchActivity(RalbeDorActivity::class.java, args = bundle)
    }
}
