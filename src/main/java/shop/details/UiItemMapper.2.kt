package shop.details

import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopItemNftHistory
import app.user3.User
import kotlinx.coroutines.flow.MutableStateFlow
import shop.ShopListItem

/**
 * Builds the details list and publishes it through one shared state flow.
 */
interface UiItemMapper {
    fun getUiItems(): MutableStateFlow<List<ShopListItem>>
    /**
     * Replaces the whole list; mapMoreItems and mapCheckoutEnabled build on its result.
     */
    suspend fun mapLoadedItems(user: User?, nft: NftDto?, outfit: Outfit?, transactionList: List<ShopItemNftHistory>?)
    suspend fun mapMoreItems(transactionList: List<ShopItemNftHistory>?, nft: NftDto?)
    suspend fun mapCheckoutEnabled(checkoutBtnEnabled: Boolean)
}
