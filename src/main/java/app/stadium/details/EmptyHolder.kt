/*
 * Holds the empty-state row: the binding is used only for its root view, and binding any item
 * leaves the view unchanged.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.FollowingEmptyBinding

class EmptyHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    @Suppress("UNUSED_PARAMETER") binding: FollowingEmptyBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        // no op
    }
}
