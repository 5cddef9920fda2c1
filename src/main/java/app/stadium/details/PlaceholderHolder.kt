/*
 * Holds a placeholder divider row: only the binding's root view is used, and binding an item
 * changes nothing.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.RankDividerBinding

class PlaceholderHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    @Suppress("UNUSED_PARAMETER") binding: RankDividerBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        // no op
    }
}
