/*
 * Adapter delegate for coin activity rows. It claims ActivityCoinsItem, gives the rows view type 6
 * and builds a CoinsItemViewHolder from a freshly inflated CoinsItemBinding. The DateFormatter
 * held as listener is passed to every holder it creates. Its two diff checks tell RecyclerView
 * whether a row is the same entry and whether it must be redrawn.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import activity.AnyRowDelegate as ItemViewDelegate
import databinding.CoinsItemBinding
import app.platform.DateFormatter

class CoinsItemDelegate(

        private val listener: DateFormatter

) : ItemViewDelegate(ActivityItem.ActivityCoinsItem::class.java) {

    /**
     * Must differ from the view types of the other delegates in the same adapter; XpHeaderDelegate
     * uses 0.
     */
    override fun getViewType() = 6

    /**
     * Compares whole ActivityCoins values, so any changed field of an entry with the same id
     * triggers a rebind.
     */
    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        val previous = old as ActivityItem.ActivityCoinsItem
        val next = new as ActivityItem.ActivityCoinsItem
        return previous.activityCoins == next.activityCoins
    }

    /**
     * Identity is the entry id, so an edited entry is updated in place rather than removed and
     * re-added.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        val previous = old as ActivityItem.ActivityCoinsItem
        val next = new as ActivityItem.ActivityCoinsItem
        return previous.activityCoins.id == next.activityCoins.id
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun createViewHolder(
            adapter: BaseRecyclerViewAdapter<*, *>,
            parent: RecyclerView
    ): BaseViewHolder<*> = CoinsItemViewHolder(
            binding = CoinsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            adapter = adapter,
            listener = listener
    )
}
