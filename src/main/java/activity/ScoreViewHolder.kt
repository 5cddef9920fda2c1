/*
 * Binds the total score of a score header into its text view, formatted as a number.
 */
package activity

import app.binding.CellBottomBinding
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter

class ScoreViewHolder(val binding: CellBottomBinding,
                      adapter: BaseRecyclerViewAdapter<*, *>
                      ) : ClickableViewHolder(adapter, binding.root) {

    override fun bind(item: ActivityItem) {
        // Any other item type leaves the views exactly as they were.
        when (item) {
            is ActivityItem.ActivityScoreHeader -> binding.textScore.text = NumberFormatter.format(item.totalScore)
            else -> Unit
        }
    }
}
