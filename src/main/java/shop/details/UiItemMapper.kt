package shop.details

import app.user3.User
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopItemNftHistory
import kotlinx.coroutines.flow.StateFlow
import shop.ShopListItem

/**
 * Turns loaded shop data into the list items the screen shows, published through getUiItems.
 */
interface UiItemMapper {

    suspend fun mapLoadedItems(
            user: User,
            nftDto: NftDto,
            selectedCurrency: Outfit,
            items: List<ShopItemNftHistory>)

    suspend fun mapMoreItems(items: List<ShopItemNftHistory>, selectedCurrency: NftDto)

    suspend fun mapCheckoutEnabled(enabled: Boolean)

    /**
     * Collected by the fragment while resumed; each emission replaces the adapter's list.
     */
    fun getUiItems(): StateFlow<List<ShopListItem>>
}
