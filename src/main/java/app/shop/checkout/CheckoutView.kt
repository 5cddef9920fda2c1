/*
 * Callbacks the checkout presenter uses to drive the confirmation sheet and its navigation.
 */
package app.shop.checkout

import app.error.MvpView
import app.model.item.NftDto

interface CheckoutView : MvpView<CheckoutView, CheckoutPresenter> {
    fun dismiss()
    fun navigateToKyc()
    fun setConfirmButtonEnabled(enabled: Boolean)
    fun showCheckoutDone(itemId: Long)
    fun showItem(item: NftDto)
}
