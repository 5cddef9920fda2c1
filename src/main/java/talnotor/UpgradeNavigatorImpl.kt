/*
 * Starts the upgrade confirmation activity and passes the payload as a parcelable extra.
 */
package talnotor

import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import app.util.toBundle
import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity

/** Opens the upgrade confirmation over the caller with the payload. */
class UpgradeNavigatorImpl : UpgradeNavigator {
    override fun open(activity: FragmentActivity, payload: UpgradePayload) {
        // finish = false keeps the calling activity on the back stack. The receiver must read the
        // payload under this exact key.
        ActivityLauncher.launchActivity(
            activity,
            UpgradeConfirmationActivity::class.java,
            finish = false,
            extras = toBundle(
                "com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity.EXTRA_PAYLOAD_KEY" to payload
            )
        )
    }
}
