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
     * A list has one search header, so the header stays the same row and DiffUtil updates it
     * rather than removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        oldItem as ShopListItem.ShopFilterSearchHeader
        newItem as ShopListItem.ShopFilterSearchHeader
        return true
    }

    /**
     * A change in item count or query is a change of contents, sent with the payload below.
     */
    override fun areContentsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        oldItem as ShopListItem.ShopFilterSearchHeader
        newItem as ShopListItem.ShopFilterSearchHeader
        return oldItem.itemCount == newItem.itemCount && oldItem.query == newItem.query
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
