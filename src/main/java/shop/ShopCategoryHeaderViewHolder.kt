/*
 * Shows a category header's item count using the text_items_count plural. itemCount both picks the
 * plural form and fills the number, so 1 and 5 can read differently. Items that are not headers
 * leave the view as it was.
 */
package shop

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.NextMatch
import com.rensafen.tfc.R

class ShopCategoryHeaderViewHolder(val binding: NextMatch, adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>) :
    ShopItemViewHolder(adapter, binding.root) {


    override fun bind(item: ShopListItem) {
        if (item is ShopListItem.CategoryHeader) {
            binding.tvItemsCount.run {
                this.text =
                    this.context.resources.getQuantityString(R.plurals.text_items_count, item.itemCount, item.itemCount)
            }
        }
    }

}
