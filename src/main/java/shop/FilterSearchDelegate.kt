package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemListShopFilterSearchAndResultBinding

class FilterSearchDelegate : ItemViewDelegate<ShopListItem, ShopItemViewHolder>(
    modelClass = ShopListItem.ShopFilterSearchHeader::class.java
) {

    /**
     * A change in item count or query makes this a different item, so DiffUtil removes and inserts
     * the row rather than updating it.
     */
    override fun areItemsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        oldItem as ShopListItem.ShopFilterSearchHeader
        newItem as ShopListItem.ShopFilterSearchHeader
        return oldItem.itemCount == newItem.itemCount && oldItem.query == newItem.query
    }

    /**
     * Because identity already covers the count and query, two headers that match are treated as
     * unchanged.
     */
    override fun areContentsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        oldItem as ShopListItem.ShopFilterSearchHeader
        newItem as ShopListItem.ShopFilterSearchHeader
        return true
    }

    /**
     * The payload string tells the view holder to refresh only the query data instead of doing a
     * full rebind.
     */
    override fun getChangePayload(oldItem: ShopListItem, newItem: ShopListItem): Any {
        oldItem as ShopListItem.ShopFilterSearchHeader
        newItem as ShopListItem.ShopFilterSearchHeader
        return "com.rensafen.tfc.components.home.shop.ShopFilterHeaderSearchViewHolderFactory.QUERY_DATA_UPDATE"
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {
        return ShopFilterSearchViewHolder(
            binding = ItemListShopFilterSearchAndResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            adapter = adapter
        )
    }

    /**
     * The view type must differ from every other delegate on the same adapter.
     */
    override fun getViewType(): Int {
        return 8
    }
}
