/*
 * Starts DropDetailsActivity with the route stored in the bundle under a fully qualified key
 * string. The route travels as a Parcelable, so the activity must read the same key.
 */
package app.drop.details

import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity
import extensions.startActivity
import utils.bundleOf

class DropDetailsLauncherImpl(): DropDetailsLauncher {
    override fun launch(activity: FragmentActivity, route: DropRoute.Drop) {
        activity.startActivity(
            DropDetailsActivity::class.java,
            false,
            bundleOf("com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity.EXTRA_KEY_PAYLOAD" to route)
        )
    }
}
