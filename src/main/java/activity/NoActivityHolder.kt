package activity

import app.error.BaseRecyclerViewAdapter
import app.handlers.TagBinding

class NoActivityHolder(
    binding: TagBinding,
    adapter: BaseRecyclerViewAdapter<ActivityItem, out ClickableViewHolder>
) : ClickableViewHolder(adapter, binding.root) {

    /**
     * Spacer rows show only their layout, so there is nothing to bind.
     */
    override fun bind(item: ActivityItem) {

    }
}
