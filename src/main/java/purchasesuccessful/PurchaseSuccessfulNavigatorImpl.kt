/*
 * Opens PurchaseSuccessfulActivity for a drop by putting the drop id and item count into a Bundle.
 * It stores them under the activity's fully qualified extra keys and hands the Bundle to
 * ActivityLauncher.openActivity. The receiving activity must read these same key strings.
 */
package purchasesuccessful

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity

internal class PurchaseSuccessfulNavigatorImpl : PurchaseSuccessfulNavigator {

    override fun openPurchaseSuccessful(activity: FragmentActivity, dropId: Long, itemCount: Int) {
        val extras = Bundle()
        extras.putLong(
            "com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity.EXTRA_KEY_DROP_ID",
            dropId
        )
        extras.putInt(
            "com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity.EXTRA_KEY_ITEM_COUNT",
            itemCount
        )

        ActivityLauncher.openActivity(
            activity,
            PurchaseSuccessfulActivity::class.java,
            false,
            extras,
            null
        )
    }
}
