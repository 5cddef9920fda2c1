/*
 * Renders the coin and XP summary row: challenge XP, the trivia result as correct answers over
 * question count, trivia XP, an optional superpower XP line, and the sum of all three. A full bind
 * and the coin/XP payload both go through bindCoinXp, so a payload redraws the whole row. Items
 * that are not CoinsXpInfo are ignored without error.
 */
package app.stadium.details

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.util.format.formatNumber
import app.ui.binding.CoinsXpInfoBinding
import app.ui.setFormattedText
import com.rensafen.tfc.R

class CoinXpViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: CoinsXpInfoBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        bindCoinXp(feedItem)
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        val feedItem = item as FeedItem

        // Only the coin/XP update payload causes a redraw; other payloads are ignored, and a
        // repeated payload redraws once per occurrence.
        for (pl in payloads) {
            when (pl) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_COIN_XP_INFO_UPDATE" -> {
                    bindCoinXp(feedItem)
                }
            }
        }
    }

    fun bindCoinXp(item: FeedItem) {
        if (item is FeedItem.CoinsXpInfo) {

            val coinXp = item
            binding.xpValue.text = binding.xpLabel.context.getString(R.string.text_placeholder_xp, coinXp.userChallenge.xp.formatNumber())
            // The trivia reward text gets the number of correct answers and the number of
            // questions, e.g. 3 and 5 for a three-of-five result.
            binding.triviaRewardValue.text = binding.triviaRewardValue.context.getString(R.string.text_placeholder_trivia_reward, coinXp.triviaActivity.correct, coinXp.triviaActivity.questions.size)
            binding.xpSecondValue.text = binding.xpSecondValue.context.getString(R.string.text_placeholder_xp, coinXp.userChallenge.triviaXp.formatNumber())

            //superpower
            val superpower = coinXp.userChallenge.superpowerXp
            if (superpower != null) {
                // superpowerXp is nullable, and it is converted to Int before formatting.
                val superPowerXp = superpower.toInt()
                binding.superpowerLabel.visibility = View.VISIBLE
                binding.superpowerIcon.visibility = View.VISIBLE
                binding.textSuperpowerXpValue.visibility = View.VISIBLE
                setFormattedText(binding.textSuperpowerXpValue, R.string.text_placeholder_xp, superPowerXp.formatNumber())
            }
            // A missing superpower counts as zero in the total, e.g. xp 120 plus triviaXp 30 with
            // no superpower gives 150.
            val finalSuperpowerXp = coinXp.userChallenge.superpowerXp ?: 0
            binding.totalXpValue.text = binding.totalXpValue.context.getString(R.string.text_placeholder_xp, (coinXp.userChallenge.xp + coinXp.userChallenge.triviaXp + finalSuperpowerXp).formatNumber())
        }
    }
}
