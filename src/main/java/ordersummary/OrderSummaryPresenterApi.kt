/*
 * Declares the single user action of the order summary, which OrderSummaryPresenter implements.
 */
package ordersummary

import app.error.PresenterContract

/**
 * Presenter side of the order summary: the user confirms buying the chosen quantity of a drop.
 */
interface OrderSummaryPresenterApi : PresenterContract<OrderSummaryPresenterApi, OrderSummaryView> {
    fun onBuyClicked()
}
