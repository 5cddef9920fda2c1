package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.LabelBinding

class PlaceholderItemHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    binding: LabelBinding
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: Any) {
        // The cast throws ClassCastException for a non-FeedItem, and this holder shows no data
        // from the item.
        item as FeedItem
    }
}
