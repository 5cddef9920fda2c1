/*
 * Renders spacer items with the no-activity layout, inflated through its TagBinding alias. Since
 * every spacer matches every other in both identity and contents, a spacer row stays in place
 * through list updates and is never rebound.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import activity.ActivityRowDelegate as ItemViewDelegate
import activity.NoActivityBinding as TagBinding

class NoActivityDelegate : ItemViewDelegate<ActivityItem.SpacerItem>(
    ActivityItem.SpacerItem::class.java
) {
    override fun areItemsTheSame(oldItem: ActivityItem.SpacerItem, newItem: ActivityItem.SpacerItem) = true

    override fun areContentsTheSame(oldItem: ActivityItem.SpacerItem, newItem: ActivityItem.SpacerItem) = true

    /**
     * This view type has to be distinct from the ones the other delegates in this adapter return.
     */
    override fun getViewType(): Int = 9

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> =
            NoActivityHolder(
                TagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                adapter = adapter
            )
}
