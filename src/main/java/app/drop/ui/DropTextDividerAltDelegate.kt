/*
 * Registers the alternative text divider row. It inflates its own divider layout and wraps it in a
 * DropSectionViewHolder, which takes the adapter first and receives it without a cast.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.drop.ui.DropUiItem.DropTextDividerAltItem
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.ItemDropTextDividerAltBinding
import com.rensafen.tfc.R

/**
 * DropTextDividerAltDelegate is adapter delegate for the alternative text divider item.
 *
 */
class DropTextDividerAltDelegate : ItemViewDelegate<DropTextDividerAltItem, DropSectionViewHolder>(DropTextDividerAltItem::class.java) {

    /**
     * Both checks return true because DropTextDividerAltItem is a single object, so the diff never
     * rebinds this row.
     */
    override fun areItemsTheSame(oldItem: DropTextDividerAltItem, newItem: DropTextDividerAltItem) = true

    override fun areContentsTheSame(oldItem: DropTextDividerAltItem, newItem: DropTextDividerAltItem) = true

    /**
     * The layout id doubles as the view type, keeping this divider apart from the plain one.
     */
    override fun getViewType() = R.layout.item_list_drop_text_divider_2

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView) =
        DropSectionViewHolder(adapter, ItemDropTextDividerAltBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
