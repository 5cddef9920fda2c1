/*
 * Renders the score header, which shows the formatted total score, in the bottom-cell layout.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellBottomBinding
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import activity.ActivityRowDelegate as ItemViewDelegate

class ScoreHeaderDelegate : ItemViewDelegate<ActivityItem.ActivityScoreHeader>(
    ActivityItem.ActivityScoreHeader::class.java
) {
    override fun getViewType(): Int = 2

    /**
     * Identity depends on the total alone, and contents are always equal. A header of 150
     * replacing 150 is left as it is. A header of 150 replacing 120 counts as a new item, so its
     * row is replaced and bound again with 150.
     */
    override fun areItemsTheSame(oldItem: ActivityItem.ActivityScoreHeader, newItem: ActivityItem.ActivityScoreHeader) =
            oldItem.totalScore == newItem.totalScore

    override fun areContentsTheSame(oldItem: ActivityItem.ActivityScoreHeader, newItem: ActivityItem.ActivityScoreHeader): Boolean =
            true

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> =
            ScoreViewHolder(
                CellBottomBinding.inflate(
                LayoutInflater.from(parent.context), parent, false),
                    adapter = adapter
            )
}
