/*
 * View contract the purchase-successful presenter drives: show a drop with its count, open a
 * user's items, or close.
 */
package purchasesuccessful

import app.drop.Drop
import app.error.MvpView

interface PurchaseSuccessfulView :
    MvpView<PurchaseSuccessfulView, PurchaseSuccessfulPresenterApi> {


    fun showDrop(drop: Drop, count: Int)

    fun openUserItems(userId: Long)

    fun close()
}
