package app.shop.checkout

import app.error.PresenterContract

/**
 * Loads the checkout item and handles dismissal.
 */
interface CheckoutPresenter : PresenterContract<CheckoutPresenter, CheckoutView> {
    fun loadItem(shopItemId: Long, nftId: Long, isUserSelectedSeriesEdition: Boolean)
    fun onDismiss()
}
