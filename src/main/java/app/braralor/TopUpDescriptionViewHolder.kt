/*
 * Holds the footer row; bind does nothing, so the row shows only what its inflated layout
 * contains.
 */
package app.braralor

import app.ui.binding.LayoutHolder
import app.error.BaseRecyclerViewAdapter

class TopUpDescriptionViewHolder(
    binding: LayoutHolder,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>
) : EldeLinViewHolder(adapter, binding.root) {

    override fun bind(item: EldeLinItem) {
    }
}
