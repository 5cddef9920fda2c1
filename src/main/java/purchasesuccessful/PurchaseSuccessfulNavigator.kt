package purchasesuccessful

import androidx.fragment.app.FragmentActivity

/**
 * Entry point for showing the purchase result for a drop.
 */
interface PurchaseSuccessfulNavigator {

    /**
     * Opens the purchase successful screen
     *
     * @param activity activity used to start the screen
     * @param dropId id of the purchased drop
     * @param itemCount number of purchased items
     */
    fun openPurchaseSuccessful(activity: FragmentActivity, dropId: Long, itemCount: Int)
}
