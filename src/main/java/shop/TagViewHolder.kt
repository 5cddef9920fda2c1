/*
 * Shows a tag separator's name in the row's TextView, and bind ignores every other ShopListItem
 * type.
 */
package shop

import android.widget.TextView
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.TagSeparatorBinding as TagBinding

class TagViewHolder(
    val binding: TagBinding,
    adapter: BaseRecyclerViewAdapter<ShopListItem, out ShopItemViewHolder>
) : ShopItemViewHolder(adapter, binding.root as TextView) {

    override fun bind(item: ShopListItem) {
        if (item is ShopListItem.ShopDetailsTagSeparator) {
            (binding.textView as TextView).text = item.name
        }
    }
}
