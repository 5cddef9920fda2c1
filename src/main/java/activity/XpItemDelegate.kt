/*
 * Handles XP rows: the adapter uses it for diff checks, view type 5 and new XpItemViewHolder
 * instances that inflate the XP list layout.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import activity.ActivityRowDelegate as ItemViewDelegate
import app.platform.DateFormatter
import activity.XpItemBinding as MaterialCardBinding
import com.rensafen.tfc.R

class XpItemDelegate(
    private val dateFormatter: DateFormatter
) : ItemViewDelegate<ActivityItem.ActivityXpItem>(ActivityItem.ActivityXpItem::class.java) {

    /**
     * Identity compares the whole activityXp value with equals.
     */
    override fun areItemsTheSame(
        oldItem: ActivityItem.ActivityXpItem,
        newItem: ActivityItem.ActivityXpItem
    ): Boolean = oldItem.activityXp == newItem.activityXp

    /**
     * Contents compare only activityXp.id, so items whose ids match are not rebound even if other
     * fields differ.
     */
    override fun areContentsTheSame(
        oldItem: ActivityItem.ActivityXpItem,
        newItem: ActivityItem.ActivityXpItem
    ): Boolean = oldItem.activityXp.id == newItem.activityXp.id

    override fun getViewType(): Int = 5

    /**
     * Only the adapter and the binding are passed to the holder.
     */
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView) =
        XpItemViewHolder(
            adapter,
            MaterialCardBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_activity_xp,
                    parent,
                    false
                )
            )
        )
}
