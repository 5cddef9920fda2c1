/*
 * Shop view for search results that also accepts query text.
 */
package app.shopsearch

import app.model.item.NftDto
import shop.main.ShopView

interface ShopSearchView: ShopView<NftDto, ShopSearchView, ShopSearchPresenter> {
    fun setQuery(query: String)
}
