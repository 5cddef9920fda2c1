/*
 * Starts CheckoutDoneActivity with the item ID in its extras.
 */
package app.checkout

import androidx.fragment.app.FragmentActivity

import androidx.core.os.bundleOf
import app.util.ActivityLauncher

import com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity

class CheckoutDoneNavigatorImpl : CheckoutDoneNavigator {
    override fun openCheckoutDone(activity: FragmentActivity, itemId: Long) {
        // The item ID travels under an extra key built from the activity's class name, so any
        // reader of the extra needs the same string.
        ActivityLauncher.launchActivity(
            activity,
            CheckoutDoneActivity::class.java,
            bundleOf(
                "com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity.EXTRA_KEY_ITEM_ID" to
                itemId
            )
        )
    }
}
