package app.shop

import app.model.item.NftDto
import app.repository.ItemRepository
import kotlinx.coroutines.flow.Flow

interface ShopItemApi : ItemRepository<NftDto> {
    fun fetchBagNft(bagNftId: Long): Flow<Result<NFTDTO>>

    fun fetchShopItem(id: String): Flow<Result<ShopItem>>

    fun fetchBagStatus(): Flow<Result<BagStatus>>

    /**
     * Takes a start and end id pair; whether end is inclusive depends on the implementation.
     */
    fun fetchBagRange(start: Long, end: Long): Flow<Result<List<NFTDTO>>>

    fun fetchItemStatus(id: String): Flow<Result<ItemStatus>>

    /**
     * The inner null allows a successful lookup that finds no bag.
     */
    fun fetchBagById(id: Long): Flow<Result<NFTDTO?>>

    fun fetchAllBags(): Flow<Result<List<NFTDTO>>>
}
