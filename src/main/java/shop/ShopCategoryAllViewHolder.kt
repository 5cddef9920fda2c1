/*
 * Holder for the category-all row; bind uses nothing from the item, so the row always looks the
 * same.
 */
package shop

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.LabelBinding

class ShopCategoryAllViewHolder(
    adapter: BaseRecyclerViewAdapter<*, *>,
    binding: LabelBinding
) : ShopItemViewHolder(adapter, binding.root) {

    override fun bind(item: ShopListItem) {
        //No need for additional logic.
    }
}
