package app.shop.checkout

import app.error.PresenterContract
import app.user3.User
import kyc.isKycComplete
import kyc.needsKyc

/**
 * Loads the checkout item and handles dismissal.
 */
interface CheckoutPresenter : PresenterContract<CheckoutPresenter, CheckoutView> {
    fun loadItem(shopItemId: Long, nftId: Long, isUserSelectedSeriesEdition: Boolean)
    fun onDismiss()

    companion object {
        /** A user who has not told their age and region yet must pass KYC before buying. */
        fun requiresKyc(user: User): Boolean = user.needsKyc()

        fun hasKyc(user: User): Boolean = user.isKycComplete()
    }
}
