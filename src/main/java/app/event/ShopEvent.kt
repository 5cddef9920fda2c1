/*
 * Defines the closed set of events the shop screens exchange, so a when over ShopEvent can be
 * exhaustive without an else branch. Events that carry data are data classes compared by value,
 * while the others are singleton objects that need no new allocation each time they are sent.
 */
package app.event

import app.model.item.ShopLandingItem
import app.model.item.ShopNftSeries
import app.model.item.ShopSubCategory

sealed class ShopEvent {

    data class CategorySelectedEvent(
        val shopSubCategory: ShopSubCategory?
    ) : ShopEvent()

    data class LandingSelectedEvent(
        val landingItem: ShopLandingItem
    ) : ShopEvent()

    /**
     * A null query is allowed, and how it differs from ClearSearchEvent is left to whoever
     * receives it.
     */
    data class SearchQueryEvent(
            val query: String?
    ) : ShopEvent()

    object CloseSearchEvent : ShopEvent()

    object ClearSearchEvent : ShopEvent()

    object LoadShopEvent : ShopEvent()

    data class WardrobeGoToShopEvent(
            val shopSubCategory: ShopSubCategory?
    ) : ShopEvent()

    object LoadMoreEvent : ShopEvent()

    object ResetToDropEvent : ShopEvent()

    /** Asks the home screen to switch to its shop tab. */
    object OpenShopEvent : ShopEvent()

    object OpenShopTabEvent : ShopEvent()


    data class NftSeriesEvent(
      val shopNftSeries: ShopNftSeries
    ) : ShopEvent()

    object CoinsPurchased : ShopEvent()

    /** The upgrade room tab was shown. */
    object UpgradeRoomShown : ShopEvent()
}
