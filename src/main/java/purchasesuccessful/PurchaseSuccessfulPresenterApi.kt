/*
 * Presenter contract for the purchase-successful screen's continue and profile button actions.
 */
package purchasesuccessful

import app.error.PresenterContract

interface PurchaseSuccessfulPresenterApi :
    PresenterContract<PurchaseSuccessfulPresenterApi, PurchaseSuccessfulView> {

    fun onContinueToBagOpening()

    fun onGoToProfile()
}
