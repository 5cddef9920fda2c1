/*
 * Holds the no-activity row; bind is empty because the layout shows no item data.
 */
package activity

import app.error.BaseRecyclerViewAdapter
import activity.NoActivityBinding as TagBinding

class NoActivityHolder(
    binding: TagBinding,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ClickableViewHolder(adapter, binding.root) {

    override fun bind(item: ActivityItem) {

    }
}
