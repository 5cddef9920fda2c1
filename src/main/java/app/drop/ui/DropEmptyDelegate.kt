/*
 * Supplies the empty-state row of the drop list. The delegate inflates the empty layout and wraps
 * it in DropEmptyViewHolder, whose bind does nothing.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.drop.ui.DropUiItem.DropEmptyItem
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.ItemListDropEmptyBinding
import com.rensafen.tfc.R

/**
 * DropEmptyDelegate is adapter delegate for the empty drop list item.
 *
 */
class DropEmptyDelegate : ItemViewDelegate<DropEmptyItem, DropEmptyViewHolder>(DropEmptyItem::class.java) {

    /**
     * DropEmptyItem is a single object, so any two entries match and the diff never rebinds the
     * row.
     */
    override fun areItemsTheSame(oldItem: DropEmptyItem, newItem: DropEmptyItem) = true

    override fun areContentsTheSame(oldItem: DropEmptyItem, newItem: DropEmptyItem) = true

    override fun getViewType() = R.layout.item_list_drop_empty

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView) =
            DropEmptyViewHolder(ItemListDropEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false), adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
}
