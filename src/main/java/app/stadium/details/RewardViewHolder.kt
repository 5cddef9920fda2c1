/*
 * Fills the coin reward summary: rank, base coins, trivia result, rank bonus coins, optional
 * superpower coins and their sum. A full bind and the PLAYER_COIN_COIN_INFO_UPDATE payload both
 * run bindRewards, which ignores items that are not CoinsCoinsInfo.
 */
package app.stadium.details

import android.view.View
import androidx.emoji2.text.b_2
import app.error.BaseRecyclerViewAdapter
import app.util.format.formatNumber
import app.ui.binding.CoinsInfoBinding
import app.ui.setFormattedText
import com.rensafen.tfc.R

class RewardViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: CoinsInfoBinding
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: FeedItem) {
        bindRewards(item)
    }
    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        payloads.forEach { payload -> when (payload) {
            "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_COIN_COIN_INFO_UPDATE" -> { bindRewards(item) }
        } }
    }

    private fun bindRewards(item: FeedItem) {
        if (item !is FeedItem.CoinsCoinsInfo) return
        val challenge = item.userChallenge
        val trivia = item.triviaActivity
        // Apply Data
        binding.textRankReward.setText(binding.textRankReward.context.getString(R.string.text_placeholder_rank_reward, challenge.challengeRank?.formatNumber()))
        binding.textCoins.setText(binding.textCoins.context.getString(R.string.text_placeholder_coins, challenge.coins.formatNumber()))
        // Trivia shows the correct answers against the number of questions, e.g. 3 right out of 5
        // passes 3 and 5 as the placeholder arguments.
        binding.textTriviaReward.setText(binding.textTriviaReward.context.getString(R.string.text_placeholder_trivia_reward, trivia.correct, trivia.questions.size))
        binding.textCoinsBonus.setText(binding.textCoinsBonus.context.getString(R.string.text_placeholder_coins, challenge.rankCoins.formatNumber()))
        // Superpower
        challenge.superpowerCoins?.let {
            // The three superpower views are made visible only when superpowerCoins is non-null.
            binding.textSuperpowerLabel.visibility = View.VISIBLE
            binding.iconSuperpower.visibility = View.VISIBLE
            binding.textSuperpowerCoinsValue.visibility = View.VISIBLE
            setFormattedText(binding.textSuperpowerCoinsValue, R.string.text_placeholder_coins, it.formatNumber())
        }
        // Total
        val superpowerCoins = challenge.superpowerCoins ?: 0
        // A missing superpower value counts as zero, e.g. coins 100, rankCoins 40 and a null
        // superpower give a total of 140.
        val totalCoins = challenge.coins + challenge.rankCoins + superpowerCoins
        binding.textCoinTotalValue.setText(binding.textCoinTotalValue.context.getString(R.string.text_placeholder_coins, totalCoins.formatNumber()))
        // Apply Styles
        b_2.H(binding.textCoinTotal)
        b_2.H(binding.textCoinTotalValue)
    }
}
