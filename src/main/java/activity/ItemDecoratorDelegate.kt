/*
 * Renders placeholder items in an inflated decorator layout that binds no data. Any two
 * placeholders count as the same item with equal contents, so diffing keeps an existing
 * placeholder row in place and never rebinds it.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import activity.ActivityRowDelegate as ItemViewDelegate
import app.update.DecoratorBinding

class ItemDecoratorDelegate : ItemViewDelegate<ActivityItem.PlaceholderItem>(
    ActivityItem.PlaceholderItem::class.java
) {
    override fun areItemsTheSame(oldItem: ActivityItem.PlaceholderItem, newItem: ActivityItem.PlaceholderItem) = true

    override fun areContentsTheSame(oldItem: ActivityItem.PlaceholderItem, newItem: ActivityItem.PlaceholderItem) = true

    /**
     * This view type has to differ from those of the other delegates, such as 2 and 9 here.
     */
    override fun getViewType() = 8

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> = ItemDecoratorHolder(
        DecoratorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        adapter = adapter
    )

}
