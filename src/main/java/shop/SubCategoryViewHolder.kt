/*
 * Shows a subcategory's name in a single text view; items of other types are ignored and leave the
 * previous text in place.
 */
package shop

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.SingleTextBinding

class SubCategoryViewHolder(
    val binding: SingleTextBinding,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {

    override fun bind(item: ShopListItem) {
        when (item) {
            is ShopListItem.SubCategory -> {
                binding.text.text = item.shopSubCategory.name
            }
            else -> Unit
        }
    }
}
