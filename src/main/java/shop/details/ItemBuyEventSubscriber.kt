/*
 * Listens to the presenter's broadcast event bus and reacts to shop events for the details screen.
 * subscribe collects every event into an ItemBuyStateCollector bound to the same presenter. A
 * LoadShopEvent closes the view, and an NftSeriesEvent moves the selected item to the new series
 * id and serial number and re-renders. The collector reads and writes the presenter's view,
 * selectedItem, priceInfo and shopItems, and ignores all other events.
 */
package shop.details

import app.event.GlobalEvent
import app.event.ShopEvent
import kotlinx.coroutines.flow.FlowCollector

class ItemBuyEventSubscriber(
        private val presenter: ShopDetailsPresenter2
) {
    class ItemBuyStateCollector(private val presenter: ShopDetailsPresenter2) : FlowCollector<GlobalEvent> {
        override suspend fun emit(value: GlobalEvent) {
            when(value) {
                is GlobalEvent.ShopGlobalEvent -> {
                    when(value.shopEvent) {
                        is ShopEvent.LoadShopEvent -> {
                            // A finished checkout (LoadShopEvent) closes the details view; no other state is
                            // touched.
                            presenter.view?.close()
                        }
                        is ShopEvent.NftSeriesEvent -> {
                            // Refresh the selected item with the new series data and re-render the details
                            presenter.apply {
                                // Set before the null checks, so the flag turns on even when
                                // nothing is re-rendered.
                                discountApplied = true
                                val newNft = selectedItem?.let {
                                    it.copy(nftId = value.shopEvent.shopNftSeries.id, serialNumber = value.shopEvent.shopNftSeries.serialNumber)
                                }
                                // The view is refreshed only when both a selected item and price
                                // info exist; otherwise selectedItem keeps its old value.
                                if (newNft != null && priceInfo != null) {
                                    selectedItem = newNft
                                    // shopItems is copied into a new ArrayList, so the view gets a
                                    // snapshot rather than the presenter's own list.
                                    view?.onDataLoaded(priceInfo!!, newNft, priceInfo!!.outfit, ArrayList(shopItems))
                                }
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }
    suspend fun subscribe() {
        // collect does not return until the event flow completes, so the calling coroutine stays
        // tied up by this subscription.
        presenter.broadcastEventBus.getEvents().collect(ItemBuyStateCollector(presenter))
    }
}
