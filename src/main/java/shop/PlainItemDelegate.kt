/*
 * Supplies the items header row. It matches headers by their itemCount, compares contents by full
 * equality, and inflates the plain item binding straight into an ItemsHeaderViewHolder without
 * child view checks.
 */
package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.common.PlainItemBinding

class PlainItemDelegate : ItemViewDelegate<ShopListItem.ItemsHeader, BaseViewHolder<*>>(ShopListItem.ItemsHeader::class.java) {

    override fun areContentsTheSame(oldItem: ShopListItem.ItemsHeader, newItem: ShopListItem.ItemsHeader): Boolean = oldItem == newItem

    /**
     * Two headers with the same itemCount count as the same row, even if other fields differ.
     */
    override fun areItemsTheSame(oldItem: ShopListItem.ItemsHeader, newItem: ShopListItem.ItemsHeader): Boolean = oldItem.itemCount == newItem.itemCount

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        return ItemsHeaderViewHolder(
            PlainItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            adapter as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        )
    }

    override fun getViewType(): Int = 24
}
