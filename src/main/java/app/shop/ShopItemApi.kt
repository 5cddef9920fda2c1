package app.shop

import app.burn.BagBurnStatus
import app.model.item.NftDto
import app.repository.Result
import app.shop.AppShopItemService.ShopItemBuyResponse
import app.repository.ItemRepository
import kotlinx.coroutines.flow.Flow

interface ShopItemApi : ItemRepository<NftDto> {
    fun fetchBagNft(shopItemId: Long): Flow<Result<ShopItemBuyResponse>>

    fun fetchShopItem(requestId: String): Flow<BagBurnStatus>

    fun areNewItemsAvailable(): Flow<Result<Boolean>>

    /**
     * Buys one chosen item of a series: the shop item id and that item's id.
     */
    fun fetchBagRange(shopItemId: Long, nftId: Long): Flow<Result<ShopItemBuyResponse>>

    fun cancelBagBurnRequest(requestId: String): Flow<Boolean>

    /**
     * Asks for the bag with this id to be burned; the status tells when the burn is finished.
     */
    fun fetchBagById(id: Long): Flow<Result<BagBurnStatus>>

    fun fetchAllBags(): Flow<Result<Unit>>
}
