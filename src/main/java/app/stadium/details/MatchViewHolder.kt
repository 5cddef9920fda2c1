/*
 * Binds a live-score match row, and only for FeedItem.LiveScoreMatch items. It loads both club
 * logos, colours the score by whether the match is live, and fills in the team codes, contestant
 * scores and combined goal score. Each null value is replaced with the empty-score string. Other
 * item types leave the row untouched, so a recycled view keeps whatever it showed before.
 */
package app.stadium.details

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.error.BaseRecyclerViewAdapter
import app.platform.GlideImageLoader
import app.match.StatusMapper
import app.ui.binding.LiveScoreMatchItemBinding

import com.rensafen.tfc.R

class MatchViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: LiveScoreMatchItemBinding
) : BaseViewHolder(adapter, binding.root) {

    private val imageLoader = GlideImageLoader()

    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        if (feedItem is FeedItem.LiveScoreMatch) {
            with(feedItem.match) {
                imageLoader.loadImage(
                    binding.imageClubHome as ImageView,
                    homeContestantLogo,
                    null
                )
                imageLoader.loadImage(
                    binding.imageClubAway,
                    awayContestantLogo,
                    null
                )

                // The colour is set in both branches so that a recycled view which last showed a
                // live match does not keep the positive colour.
                if (StatusMapper.isLive(this)) {
                    binding.textMatchScore.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.sg_positive
                        )
                    )
                } else {
                    binding.textMatchScore.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.ggs_0
                        )
                    )
                }

                binding.textHomeContestantCode.text = homeContestantCode
                binding.textAwayContestantCode.text = awayContestantCode
                (binding.textHomeContestantScore as TextView).text = homeContestantScore
                    ?: binding.textHomeContestantScore.context.getString(R.string.text_stadium_livescore_empty_score)
                (binding.textAwayContestantScore as TextView).text = awayContestantScore
                    ?: binding.textAwayContestantScore.context.getString(R.string.text_stadium_livescore_empty_score)
                // Both goal values go into the match-score placeholder string. For example,
                // goalsHome 2 with goalsAway null formats 2 together with the empty-score string.
                binding.textMatchScore.text = binding.textMatchScore.context.getString(
                    R.string.text_placeholder_match_score,
                    goalsHome
                        ?: binding.textMatchScore.context.getString(R.string.text_stadium_livescore_empty_score),
                    goalsAway
                        ?: binding.textMatchScore.context.getString(R.string.text_stadium_livescore_empty_score)
                )
            }
        }
    }
}
