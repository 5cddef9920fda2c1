/*
 * Makes the search screen's mapper an NftDto shop data source.
 */
package app.shopsearch

import app.model.item.NftDto
import shop.main.ShopDataSource

interface ShopSearchUiMapper: ShopDataSource<NftDto>
