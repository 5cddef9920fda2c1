package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import app.ui.binding.MaterialCardBinding
import com.rensafen.tfc.R

class XpItemDelegate(
    private val dateFormatter: DateFormatter
) : ItemViewDelegate<ActivityItem.XpItem>(ActivityItem.XpItem::class.java) {

    /**
     * Compares the whole activityXp value, while areContentsTheSame compares only its id.
     */
    override fun areItemsTheSame(
        oldItem: ActivityItem.XpItem,
        newItem: ActivityItem.XpItem
    ): Boolean = oldItem.activityXp == newItem.activityXp

    override fun areContentsTheSame(
        oldItem: ActivityItem.XpItem,
        newItem: ActivityItem.XpItem
    ): Boolean = oldItem.activityXp.id == newItem.activityXp.id

    /**
     * Must stay distinct from the other delegates' view types, such as 4 for date separators.
     */
    override fun getViewType(): Int = 5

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
