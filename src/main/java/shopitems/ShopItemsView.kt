/*
 * Shop data source for NftDto that also takes a screen title.
 */
package shopitems

import app.model.item.NftDto
import shop.main.ShopDataSource

/**
 * [ShopDataSource] for [NftDto]
 */
interface ShopItemsView : ShopDataSource<NftDto> {
    fun setTitle(title: String)
}
