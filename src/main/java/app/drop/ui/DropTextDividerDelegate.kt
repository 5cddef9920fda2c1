/*
 * Registers the plain text divider row. The delegate inflates the divider layout and wraps it in
 * DropTextDividerViewHolder, whose bind leaves the static layout unchanged.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.drop.ui.DropUiItem.DropTextDividerItem
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.ItemListDropTextDividerBinding
import com.rensafen.tfc.R

/**
 * DropTextDividerDelegate is adapter delegate for the text divider item.
 *
 */
class DropTextDividerDelegate : ItemViewDelegate<DropTextDividerItem, DropTextDividerViewHolder>(DropTextDividerItem::class.java) {

    /**
     * DropTextDividerItem is a single object, so every pair of entries matches and the diff sees
     * no change.
     */
    override fun areItemsTheSame(oldItem: DropTextDividerItem, newItem: DropTextDividerItem) = true

    override fun areContentsTheSame(oldItem: DropTextDividerItem, newItem: DropTextDividerItem) = true

    override fun getViewType() = R.layout.item_list_drop_text_divider

    /**
     * The adapter is cast unchecked to the drop-typed adapter, and inflation does not attach the
     * view because the list adds it itself.
     */
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView) =
            DropTextDividerViewHolder(ItemListDropTextDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false), adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
}
