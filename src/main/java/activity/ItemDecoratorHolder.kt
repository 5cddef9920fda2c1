/*
 * Holds the decorator row; bind is empty because the layout shows no item data.
 */
package activity

import app.error.BaseRecyclerViewAdapter
import app.update.DecoratorBinding

class ItemDecoratorHolder(
        binding: DecoratorBinding,
        adapter: BaseRecyclerViewAdapter<*, *>
) : ClickableViewHolder(adapter, binding.root) {
    override fun bind(item: ActivityItem) {
    }
}
