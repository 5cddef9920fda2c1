/*
 * Callbacks the presenter uses to toggle the button, show the shortfall, close, or navigate.
 */
package app.bottomsheet

import app.error.MvpView

interface CheckoutView : MvpView<CheckoutView, CheckoutPresenter> {
    fun setButtonEnabled(isAvailable: Boolean)
    fun showPriceDifference(userBalance: Double, itemPrice: Double, difference: Double)
    fun close()
    fun openEldeLin()
}
