/*
 * Starts OrderSummaryActivity through ActivityLauncher, passing the drop id as a Long and the
 * quantity as an Int under the two extra keys below.
 */
package ordersummary

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher
import com.rensafen.tfc.components.home.shop.drop.ordersummary.OrderSummaryActivity

/**
 * Opens the order summary with the drop and the quantity as extras.
 */
class OrderSummaryNavigatorImpl : OrderSummaryNavigator {
    override fun navigateToOrderSummary(activity: FragmentActivity, dropId: Long, quantity: Int) {
        ActivityLauncher.launchActivity(
            activity,
            OrderSummaryActivity::class.java,
            bundleOf(EXTRA_KEY_DROP_ID to dropId, EXTRA_KEY_QUANTITY to quantity)
        )
    }

    companion object {
        /**
         * The receiving screen must read the extras with these same keys and types. bundleOf
         * stores dropId as a long and quantity as an int, so reading either with another type
         * finds no value.
         */
        const val EXTRA_KEY_DROP_ID = "com.rensafen.tfc.components.home.shop.drop.ordersummary.OrderSummaryActivity.EXTRA_KEY_DROP_ID"
        const val EXTRA_KEY_QUANTITY = "com.rensafen.tfc.components.home.shop.drop.ordersummary.OrderSummaryActivity.EXTRA_KEY_QUANTITY"
    }
}
