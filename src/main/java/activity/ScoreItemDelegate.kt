/*
 * Registers score rows with the activity list adapter. It matches rows by entry id, compares their
 * whole content to decide on a rebind, and creates a ScoreItemViewHolder on the coins row layout.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import activity.ActivityRowDelegate as ItemViewDelegate
import databinding.CoinsItemBinding

/** A score entry of the score history, in the coins entry's row. */
class ScoreItemDelegate : ItemViewDelegate<ActivityItem.ActivityScoreItem>(ActivityItem.ActivityScoreItem::class.java) {

    /**
     * Rows with the same id count as the same row, so a changed score updates in place instead of
     * being removed and inserted.
     */
    override fun areItemsTheSame(oldItem: ActivityItem.ActivityScoreItem, newItem: ActivityItem.ActivityScoreItem) =
        oldItem.activityScore.id == newItem.activityScore.id

    /**
     * Uses ActivityScore equality, so a change in any field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ActivityItem.ActivityScoreItem, newItem: ActivityItem.ActivityScoreItem) =
        oldItem.activityScore == newItem.activityScore

    /**
     * Must differ from the other delegates' view types so the adapter sends score rows here.
     */
    override fun getViewType() = 7

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> =
        ScoreItemViewHolder(CoinsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), adapter)
}
