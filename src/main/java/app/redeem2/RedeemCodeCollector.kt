/*
 * Handles a successful redeem by passing the redeemed items to the view and then closing the
 * screen.
 */
package app.redeem2

import kotlinx.coroutines.flow.FlowCollector
import app.marketplace.MarketplaceItem

class RedeemCodeCollector(private val presenter: RedeemPresenter) : FlowCollector<List<MarketplaceItem>> {

    override suspend fun emit(value: List<MarketplaceItem>) {
        presenter.view?.showRedeemedItems(value)
        presenter.view?.closeScreen()
    }
}
