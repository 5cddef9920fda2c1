/*
 * Declares the two calls the presenter makes: display the order, then leave for the success
 * screen.
 */
package ordersummary

import app.drop.Drop
import app.error.MvpView

interface OrderSummaryView : MvpView<OrderSummaryView, OrderSummaryPresenterApi> {
    fun showOrder(drop: Drop, quantity: Int)
    fun openPurchaseSuccessful(dropId: Long, quantity: Int)
}
