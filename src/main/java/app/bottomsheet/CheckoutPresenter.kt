/*
 * Presenter contract for checkout: loads an item and handles the button click.
 */
package app.bottomsheet

import app.error.PresenterContract

interface CheckoutPresenter : PresenterContract<CheckoutPresenter, CheckoutView> {
    fun onEldeLinClicked()
    fun loadItem(itemId: Long)
}
