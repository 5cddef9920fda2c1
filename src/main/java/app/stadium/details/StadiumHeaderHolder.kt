/*
 * Binds a date divider row. For FeedItem.LiveScoreDateDivider the three parts of dateData fill
 * title, subtitle and date in that order, and any other item leaves the views unchanged.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.DateDividerBinding

class StadiumHeaderHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: DateDividerBinding
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: FeedItem) {
        item as FeedItem

        when (item) {
            is FeedItem.LiveScoreDateDivider -> {
                binding.apply {
                    title.text = item.dateData.first
                    subtitle.text = item.dateData.second
                    date.text = item.dateData.third
                }
            }
            else -> Unit
        }
    }
}
