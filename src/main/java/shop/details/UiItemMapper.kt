package shop.details

import app.user3.User
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopItemNftHistory
import kotlinx.coroutines.flow.MutableStateFlow
import shop.ShopListItem

/**
 * Turns loaded shop data into the list items the screen shows, published through getUiItems.
 * Builds the details list and publishes it through one shared state flow.
 */
interface UiItemMapper {

    /**
     * Replaces the whole list; mapMoreItems and mapCheckoutEnabled build on its result.
     */
    suspend fun mapLoadedItems(user: User?, nft: NftDto?, outfit: Outfit?, transactionList: List<ShopItemNftHistory>?)

    suspend fun mapMoreItems(transactionList: List<ShopItemNftHistory>?, nft: NftDto?)

    suspend fun mapCheckoutEnabled(checkoutBtnEnabled: Boolean)

    /**
     * Collected by the fragment while resumed; each emission replaces the adapter's list.
     */
    fun getUiItems(): MutableStateFlow<List<ShopListItem>>
}
