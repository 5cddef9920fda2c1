/*
 * Opens the redeemed-items screen by starting PelroTixActivity from a given activity, packing the
 * redeemed marketplace items into a Bundle as a parcelable list under the activity's extra key.
 */
package app.pelrotix

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.marketplace.MarketplaceItem
import com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity
import app.util.ActivityLauncher

internal class DefaultPelroTixLauncher : PelroTixLauncher {
    override fun launch(from: FragmentActivity?, redeemedItems: List<MarketplaceItem>) {
        // A null host activity makes launch return early without starting anything; the items are
        // copied into an ArrayList because putParcelableArrayList needs one.
        ActivityLauncher.launchActivity(
            from ?: return,
            PelroTixActivity::class.java,
            true,
            Bundle().apply {
                // This key must match the one PelroTixActivity reads, or the items are not
                // delivered.
                putParcelableArrayList(
                    "com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity.EXTRA_REDEEMED_ITEMS_KEY",
                    ArrayList(redeemedItems)
                )
            }
        )
    }
}
