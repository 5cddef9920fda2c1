/*
 * Implements BurnerNavigator by starting BurnerActivity with the given payload put into the launch
 * Bundle as a Parcelable.
 */
package bradania

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity
import app.util.ActivityLauncher.launchActivity
import bradania.BurnerPayload as BurnPayload

class BurnerNavigator2 : BurnerNavigator {
    override fun navigate(activity: FragmentActivity, payload: BurnPayload) {
        // BurnerActivity must read the payload back with this same EXTRA_KEY_PAYLOAD key.
        val bundle = Bundle().apply { putParcelable(BurnerActivity.EXTRA_KEY_PAYLOAD, payload) }
        launchActivity(
            activity, BurnerActivity::class.java, false, bundle
        )
    }
}
