/*
 * Declares the launch call that callers use to open an order summary, implemented by
 * OrderSummaryNavigatorImpl.
 */
package ordersummary

import androidx.fragment.app.FragmentActivity

/**
 * Opens the order summary of a drop for the chosen quantity.
 */
interface OrderSummaryNavigator {
    fun navigateToOrderSummary(activity: FragmentActivity, dropId: Long, quantity: Int)
}
