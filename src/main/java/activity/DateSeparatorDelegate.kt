/*
 * Handles date separator rows: the adapter asks it for diff checks, view type 4 and new
 * DateSeparatorViewHolder instances, which receive the shared formatter.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import activity.ActivityRowDelegate as ItemViewDelegate
import app.platform.DateFormatter
import app.ui.binding.DateSeparatorBinding
import com.rensafen.tfc.R

class DateSeparatorDelegate(
    private val dateFormatter: DateFormatter
) : ItemViewDelegate<ActivityItem.ActivityDateSeparator>(ActivityItem.ActivityDateSeparator::class.java) {

    /**
     * Two separators are the same item when their date values are equal.
     */
    override fun areItemsTheSame(
        oldItem: ActivityItem.ActivityDateSeparator,
        newItem: ActivityItem.ActivityDateSeparator
    ): Boolean = oldItem.date == newItem.date

    /**
     * Contents always count as equal, so a separator whose date matches is never rebound by the
     * diff.
     */
    override fun areContentsTheSame(
        oldItem: ActivityItem.ActivityDateSeparator,
        newItem: ActivityItem.ActivityDateSeparator
    ): Boolean = true

    override fun getViewType(): Int = 4

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView) =
        DateSeparatorViewHolder(
            DateSeparatorBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_list_activity_date_separator,
                    parent,
                    false
                )
            ),
            adapter,
            dateFormatter
        )
}
