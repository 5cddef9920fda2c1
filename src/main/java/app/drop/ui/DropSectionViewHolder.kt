package app.drop.ui

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemDropTextDividerAltBinding

class DropSectionViewHolder(
    adapter: BaseRecyclerViewAdapter<*, *>,
    binding: ItemDropTextDividerAltBinding,
) : DropViewHolder(adapter, binding.root) {

    /**
     * The section divider has no data to bind.
     */
    override fun bind(item: DropUiItem) {
        // We can leave this empty as no updates are needed
    }
}
