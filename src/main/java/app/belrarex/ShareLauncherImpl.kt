/*
 * Opens MainBelraRexActivity for a given bag by placing the bag as a Parcelable in a Bundle under
 * a fully qualified extra key.
 */
package app.belrarex

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.model.item.NftDto
import app.util.launchActivity
import com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity

class ShareLauncherImpl : ShareLauncher {

    override fun launch(activity: FragmentActivity, bag: NftDto) {
        val bundle = Bundle().apply {
            // The key must match what MainBelraRexActivity reads; a mismatch delivers no bag to the
            // screen.
            putParcelable(
                "com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity.EXTRA_KEY_BAG_ITEM",
                bag
            )
        }
        // The bundle is handed over as the launched activity's arguments.
        activity.launchActivity(
            cls = MainBelraRexActivity::class.java,
            args = bundle
        )
    }
}
