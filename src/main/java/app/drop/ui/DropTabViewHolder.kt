/*
 * Holds the loading tab row; bind ignores the item, so the row shows only its inflated layout.
 */
package app.drop.ui

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ImageSpacerBinding

class DropTabViewHolder(
    binding: ImageSpacerBinding,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>,
) : DropViewHolder(adapter, binding.root) {

    override fun bind(item: DropUiItem) {
    }
}
