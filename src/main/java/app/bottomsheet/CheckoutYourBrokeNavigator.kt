/*
 * Opens the checkout bottom sheet for a given item id.
 */
package app.bottomsheet

import androidx.fragment.app.FragmentManager

interface CheckoutYourBrokeNavigator {
    fun show(manager: FragmentManager, itemId: Long)
}
