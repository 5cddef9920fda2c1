package app.drop.ui

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListDropTextDividerBinding

/**
 * DropTextDividerViewHolder shows the text divider item of the drop list.
 *
 */
class DropTextDividerViewHolder(
    binding: ItemListDropTextDividerBinding,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(adapter, binding.root) {

    /**
     * Static divider; nothing to bind.
     */
    override fun bind(item: DropUiItem) {
    }
}
