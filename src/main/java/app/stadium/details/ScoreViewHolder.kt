/*
 * Binds a live-score header row by writing the three values of FeedItem.LiveScoreHeader's
 * headerData into three text fields, and ignores other item types.
 */
package app.stadium.details

import android.widget.TextView

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.LiveScoreHeaderBinding

class ScoreViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: LiveScoreHeaderBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        if (feedItem is FeedItem.LiveScoreHeader) {
            with(binding) {
                (textFirstValue as TextView).text = "${feedItem.headerData.first}"
                // String templates turn each value into text, including a null value.
                textSecondValue.text = "${feedItem.headerData.second}"
                textThirdValue.text = "${feedItem.headerData.third}"
            }
        }
    }
}
