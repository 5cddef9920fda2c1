/*
 * Lets the delegate-based adapter draw the filter header row. It claims ShopFilterHeader items,
 * inflates the filter-and-result layout into an ItemsCountViewHolder, and tells the list diff when
 * two headers are the same row.
 */
package shop

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemListShopFilterAndResultBinding

class ShopFilterDelegate :
        ItemViewDelegate<ShopListItem, ShopItemViewHolder>(ShopListItem.ShopFilterHeader::class.java) {

    override fun areItemsTheSame(oldItemList: ShopListItem, newItemList: ShopListItem): Boolean {
        // Two headers count as the same row only when their itemCount matches, so a count going
        // from 12 to 15 gives a new header row rather than an update.
        return (oldItemList as ShopListItem.ShopFilterHeader).itemCount == (newItemList as ShopListItem.ShopFilterHeader).itemCount
    }

    override fun areContentsTheSame(oldItemList: ShopListItem, newItemList: ShopListItem): Boolean {
        // Contents always compare equal, so a header whose count has not changed is never rebound.
        return true
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val binding = ItemListShopFilterAndResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemsCountViewHolder(binding, adapter)
    }

    /**
     * View type 6 keeps this row apart from the shop item rows, which ShopItemDelegate gives view
     * type 7.
     */
    override fun getViewType(): Int = 6
}
