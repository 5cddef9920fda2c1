/*
 * Binds a player's score breakdown: base score, score boost percentage, the bonus from the boost,
 * and the total. A full bind and the score-stats payload run the same binding, and other item
 * types leave the row untouched.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.playerprofile.playerTotalScore
import app.format.NumberFormatter
import app.ui.binding.PlayerProfileScoreStatsBinding
import app.ui.setFormattedText
import com.rensafen.tfc.R

class PlayerStatsHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: PlayerProfileScoreStatsBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        bindPlayerStats(item)
    }

    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        super.bindPayloads(item, payloads)
        for (payload in payloads) {
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_SCORE_STATS_UPDATE" -> {
                    bindPlayerStats(item)
                }
            }
        }
    }

    private fun bindPlayerStats(item: FeedItem) {
        when (item) {
            is FeedItem.PlayerProfileScoreStats -> {
                val playerXs = item.playerXs

                // When there is no score boost, the boost text is cleared and the bonus is
                // zero.
                playerXs.scoreBoost.let { sb ->
                    with(binding) {
                        textScore.text =
                            NumberFormatter.formatDecimal(playerXs.playerScore)
                        // The boost line is built from the string resource, with the boost's
                        // scorePercentage passed in as text.
                        if (sb == null) textScoreBoost.text = "" else setFormattedText(textScoreBoost, 
                            R.string.text_stadium_details_player_profile_score_boost,
                            sb.scorePercentage.toString()
                        )
                        // The bonus is the extra points from the multiplier. A playerScore of 10.0
                        // with a scoreMultiplier of 1.5 gives 10.0 × 0.5 = 5.0, and a multiplier
                        // of 1.0 gives 0.0.
                        textBonus.text =
                            NumberFormatter.formatDecimal(
                                playerXs.scoreBoost?.let {
                                    playerXs.playerScore * (it.scoreMultiplier - 1)
                                } ?: 0.0
                            )
                        // The total comes from playerTotalScore rather than from adding the score
                        // and bonus shown above.
                        textTotal.text =
                            NumberFormatter.formatDecimal(playerXs.playerTotalScore())
                    }
                }
            }

            else -> {
            }
        }
    }
}
