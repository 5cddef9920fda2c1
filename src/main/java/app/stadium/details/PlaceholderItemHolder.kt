/*
 * Binds an empty-state cell into the feed list, and its bind accepts any FeedItem while leaving
 * the view as inflated.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.CellEmptyStateBinding

class PlaceholderItemHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    binding: CellEmptyStateBinding
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: FeedItem) {
        item as FeedItem
    }
}
