/*
 * Binds the challenge header row: the total score and rank tickers, both drawn in the neuebit bold
 * font. A full bind and the header-update payload go through the same header binding. Taps on the
 * score ticker are handled by a RowClickListener built with this holder, the adapter and 3.
 */
package app.stadium.details

import androidx.core.content.res.ResourcesCompat
import app.challenge.requirements.RowClickListener
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.ui.binding.TeamScoreHeaderBinding
import com.rensafen.tfc.R

class HeaderHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: TeamScoreHeaderBinding
) : BaseViewHolder(adapter, binding.root) {

    init {
        val mechaFont =
            ResourcesCompat.getFont(binding.root.context, R.font.neuebit_bold)
        binding.tickerScore.typeface = mechaFont
        binding.tickerRank.typeface = mechaFont
        binding.tickerScore.setOnClickListener(
            RowClickListener(this, adapter, 3)
        )
    }

    override fun bind(item: FeedItem) {
        when (item) {
            is FeedItem.ChallengeHeader -> {
                bindHeader(item.userChallenge)
            }

            else -> {
                // no op
            }
        }
    }

    /**
     * Only the header-update payload rebinds the header; any other payload string is ignored here.
     */
    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        super.bindPayloads(item, payloads)
        for (payload in payloads) {
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.HEADER_UPDATE" -> {
                    when (item) {
                        is FeedItem.ChallengeHeader -> {
                            bindHeader(item.userChallenge)
                        }

                        else -> {
                            // no op
                        }
                    }
                }
            }
        }
    }

    private fun bindHeader(userChallenge: UserChallenge?) {
        val score = userChallenge?.score
        // The check is on score, but the text shows totalScore. A null challenge, a null score or
        // a score of exactly 0.0 shows a dash instead.
        if (userChallenge != null && score != null && score != 0.0) {
            binding.tickerScore.text = NumberFormatter.formatDecimal(userChallenge.totalScore)
        } else {
            binding.tickerScore.text = "-"
        }
        // A null rank leaves the previous rank text in place on a recycled view.
        userChallenge?.challengeRank?.let { rank ->
            binding.tickerRank.text = NumberFormatter.formatNumber(rank.toInt())
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
