package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.DateDividerBinding

class StadiumHeaderHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: DateDividerBinding
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: Any) {
        item as FeedItem

        // Only LiveScoreDateDivider sets text; any other item leaves the texts from an earlier
        // bind on a recycled view.
        when (item) {
            is FeedItem.LiveScoreDateDivider -> {
                binding.apply {
                    title.text = item.dateData.title
                    subtitle.text = item.dateData.subtitle
                    date.text = item.dateData.date
                }
            }
            else -> Unit
        }
    }
}
