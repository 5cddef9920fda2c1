/*
 * Screen operations that the redeem presenter and its collectors call to show a code's state or
 * redeemed items and to close.
 */
package app.redeem2

import app.marketplace.MarketplaceItem
import app.error.MvpView

interface RedeemView : MvpView<RedeemView, RedeemPresenterContract> {

    fun showRedeemedItems(redeemedItems: List<MarketplaceItem>)
    fun closeScreen()
    fun showAlreadyUsed()
    fun showExpired()
    fun showArrivalTime(date: String, time: String)
    fun showCountdown(until: Long)
}
