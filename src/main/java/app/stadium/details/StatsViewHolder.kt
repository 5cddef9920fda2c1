/*
 * Fills the trivia history stats header from the item's trivia activity: XP, coins, correct and
 * incorrect counts, and the quote as a percentage. Items that are not CoinsTriviaStats leave the
 * views as they are.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.TriviaStatsBinding
import app.ui.setTextRes
import com.rensafen.tfc.R

class StatsViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: TriviaStatsBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        if (feedItem is FeedItem.CoinsTriviaStats) {
            val ca = feedItem.triviaActivity
            setTextRes(binding.cellLabel.textLabel, R.string.text_trivia_history)
            binding.header.title.titleView.text = ca.xp.toString()
            binding.header.dual.secondText.text = ca.coins.toString()
            binding.header.twoLabel.value.text = ca.correct.toString()
            binding.header.settings.second.text = ca.incorrect.toString()

            // The quote is passed to the percentage placeholder as its toString output, so its
            // digits appear exactly as that string renders them.
            binding.header.answerCell.percentageText.text = binding.header.answerCell.percentageText.context.getString(R.string.stadium_placeholder_percentage, ca.quote.toString())
        }
    }
}
