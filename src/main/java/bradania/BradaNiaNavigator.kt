/*
 * Opens the burn selection screen by starting MainBradaNiaActivity with the given payload in its
 * extras. Because finish is false, the calling activity is not finished and stays beneath the new
 * screen.
 */
package bradania

import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import app.util.toBundle
import com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity

class BradaNiaNavigator : BurnDialogNavigator {

    override fun showDialog(
            activity: FragmentActivity,
            payload: Payload
    ) {
        // The extras key must match what MainBradaNiaActivity reads, or the payload will not
        // arrive.
        ActivityLauncher.launchActivity(
                activity,
                MainBradaNiaActivity::class.java,
                finish = false,
                extras = toBundle(
                        "com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity.PAYLOAD_BUNDLE_KEY" to payload
                )
        )
    }
}
