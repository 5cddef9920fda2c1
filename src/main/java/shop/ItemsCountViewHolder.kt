/*
 * Binds the shop list's item-count header. For a ShopFilterHeader it hides the second text and
 * shows the first as a plural count of items. When the count is zero it blanks the first text but
 * keeps its space.
 */
package shop

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListShopFilterAndResultBinding
import com.rensafen.tfc.R

class ItemsCountViewHolder(
    private val binding: ItemListShopFilterAndResultBinding,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {
    override fun bind(item: ShopListItem) {
        // Any other item type returns without touching the views.
        with(item as? ShopListItem.ShopFilterHeader ?: return) {
            with(binding) {
                secondText.visibility = View.GONE
                if (itemCount == 0) {
                    // INVISIBLE rather than GONE keeps the header's height the same whether or not
                    // a count is shown.
                    firstText.visibility = View.INVISIBLE
                } else {
                    firstText.visibility = View.VISIBLE
                    // itemCount is passed twice: once to pick the plural form and once as the
                    // number shown, so a count of 3 fills the placeholder with 3.
                    firstText.text = firstText.context.resources.getQuantityString(
                        R.plurals.text_items_count,
                        itemCount,
                        itemCount
                    )
                }
            }
        }
    }
}
