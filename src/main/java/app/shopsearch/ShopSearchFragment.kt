/*
 * Wires the shop search screen to injected collaborators: the search mapper serves as the list
 * data source and the injected presenter is returned from createPresenter. Query text from the
 * presenter reaches the mapper only when that mapper is a ShopSearchItemsUiMapper.
 */
package app.shopsearch

import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.model.item.NftDto
import shop.ShopItemViewHolder
import shop.ShopListItem
import shop.main.ShopDataSource

class ShopSearchFragment : ShopMvpFragment<ShopSearchView, ShopSearchPresenter>(), ShopSearchView {
    lateinit var shopSearchUiMapper: ShopSearchUiMapper
    public override lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    override lateinit var presenter: ShopSearchPresenter

    override fun getDataSource(): ShopDataSource<NftDto> {
        return shopSearchUiMapper
    }

    override fun setQuery(query: String) {
        // Any other ShopSearchUiMapper makes the safe cast yield null, and the query is then
        // ignored.
        val shopSearchItemsUiMapper = getDataSource() as? ShopSearchItemsUiMapper
        shopSearchItemsUiMapper?.query = query
    }

    /**
     * Returns the injected instance, so presenter must be assigned before this is called, or the
     * lateinit access throws.
     */
    override fun createPresenter(): ShopSearchPresenter {
        return presenter
    }
}
