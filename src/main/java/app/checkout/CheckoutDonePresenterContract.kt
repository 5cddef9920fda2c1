/*
 * Presenter actions for the checkout screen's two buttons.
 */
package app.checkout

import app.error.PresenterContract

interface CheckoutDonePresenterContract :
    PresenterContract<CheckoutDonePresenterContract, CheckoutDoneView> {
    fun onWearItemNow()
    fun onClose()
}
