/*
 * Opens the purchase-complete screen for a given item ID.
 */
package app.checkout

import androidx.fragment.app.FragmentActivity

interface CheckoutDoneNavigator {
    fun openCheckoutDone(activity: FragmentActivity, itemId: Long)
}
