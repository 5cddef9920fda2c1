/*
 * Shows a team's XP, score, score-to-total difference and total from a TeamScoreStats item, and
 * redraws them when the team score payload arrives.
 */
package app.stadium.details

import app.challenges.discovery.AdapterClickHandler
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.TeamScoreStatsBinding
import app.ui.setFormattedText
import app.format.NumberFormatter
import com.rensafen.tfc.R

class TeamScoreViewHolder(adapter: BaseRecyclerViewAdapter<FeedItem, BaseViewHolder>,
                          private val binding: TeamScoreStatsBinding) : BaseViewHolder(adapter, binding.root) {

  companion object {
    const val viewType = 0
  }

  init {
    // Taps on the score container go to the adapter's click handler for this holder.
    binding.teamScoreContainer.setOnClickListener(AdapterClickHandler(this, adapter, 3))
  }

  override fun bind(item: FeedItem) {
    bindTeamScore(item as FeedItem)
  }

  override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
    super.bindWithPayloads(item, payloads)
    payloads.forEach {
      when {
        // A matching payload rebinds only the numbers, after the base class has handled the
        // payloads.
        it == "com.rensafen.tfc.components.home.challenges.stadium.details.TEAM_SCORE_STATS_UPDATE" -> bindTeamScore(item as FeedItem)
      }
    }
  }

  private fun bindTeamScore(item: FeedItem) {
    // Any other item type leaves the views unchanged.
    if (item is FeedItem.TeamScoreStats) {
      setFormattedText(binding.textTeamXpValue, R.string.text_placeholder_xp, NumberFormatter.formatNumber(item.userChallenge.xp))
      binding.textTeamScoreValue.text = NumberFormatter.formatDecimal(item.userChallenge.score)
      // Example: a total score of 120 and a score of 100 show a difference of 20.
      val diff = item.userChallenge.totalScore - item.userChallenge.score
      binding.textTeamDiffValue.text = NumberFormatter.formatDecimal(diff)
      binding.textTeamTotalValue.text = NumberFormatter.formatDecimal(item.userChallenge.totalScore)
    }
  }
}
