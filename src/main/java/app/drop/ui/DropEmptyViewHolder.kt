package app.drop.ui

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListDropEmptyBinding

/**
 * DropEmptyViewHolder shows the empty state of the drop list.
 *
 */
class DropEmptyViewHolder(binding: ItemListDropEmptyBinding, adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
    : DropViewHolder(adapter, binding.root) {

    /**
     * Static empty-state layout; no item data is bound.
     */
    override fun bind(item: DropUiItem) {
    }
}
