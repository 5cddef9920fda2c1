/*
 * Fills the shared coins row layout with a score entry's description, challenge and points.
 */
package activity

import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.ui.setFormattedText
import com.rensafen.tfc.R
import databinding.CoinsItemBinding

/** A score entry: what it was for, its challenge and the signed points. */
class ScoreItemViewHolder(
    val binding: CoinsItemBinding,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ClickableViewHolder(adapter, binding.root) {

    override fun bind(item: ActivityItem) {
        // A row of another kind keeps whatever was bound before.
        if (item !is ActivityItem.ActivityScoreItem) return
        binding.title.text = item.activityScore.description
        binding.subtitle.text = item.activityScore.challengeName
        // formatSigned keeps the sign of the points, so a gain and a loss read differently in the
        // same placeholder.
        binding.textLabel.setFormattedText(R.string.text_placeholder_score, NumberFormatter.formatSigned(item.activityScore.score))
    }
}
