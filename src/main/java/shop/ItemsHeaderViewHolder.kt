/*
 * Fills the item-count header row with plural-aware text; items other than ItemsHeader leave the
 * view unchanged, so a recycled holder keeps its previous text.
 */
package shop

import app.common.PlainItemBinding
import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R

class ItemsHeaderViewHolder(
    val binding: PlainItemBinding,
    adapter: BaseRecyclerViewAdapter<ShopListItem, out ShopItemViewHolder>
) : ShopItemViewHolder(adapter, binding.root) {

    override fun bind(item: ShopListItem) {
        when (item) {
            is ShopListItem.ItemsHeader -> {
                // itemCount is passed twice: once to choose the plural form and once as the number
                // shown in the text.
                binding.label.text = binding.label.context.resources.getQuantityString(
                    R.plurals.text_items_count,
                    item.itemCount,
                    item.itemCount
                )
            }
            else -> {}
        }
    }
}
