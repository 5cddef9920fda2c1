/*
 * Shows the number of filter-search results, together with the query, in a header row. A full bind
 * and a payload rebind both go through bindItemCount. The payload path reacts only to one specific
 * string payload; any other payload is passed to the base class and nothing more.
 */
package shop

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListShopFilterSearchAndResultBinding
import com.rensafen.tfc.R

class ShopFilterSearchViewHolder(
    val binding: ItemListShopFilterSearchAndResultBinding,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {

    override fun bind(item: ShopListItem) {
        bindItemCount(item)
    }

    override fun bindWithPayloads(item: ShopListItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach {
            // Payloads are matched by string equality, and each matching entry re-runs the count
            // bind.
            if (it == "com.rensafen.tfc.components.home.shop.ShopFilterHeaderSearchViewHolderFactory.QUERY_DATA_UPDATE") {
                bindItemCount(item)
            }
        }
    }

    fun bindItemCount(item: ShopListItem) {
        if (item is ShopListItem.ShopFilterSearchHeader) {
            // A count of zero or less hides the text but keeps its space, because the view is set
            // to INVISIBLE rather than GONE.
            if (item.itemCount <= 0) {
                binding.firstText.visibility = View.INVISIBLE
            } else {
                binding.firstText.visibility = View.VISIBLE

                // If the plural lookup or its formatting throws, the text is cleared so the bind
                // does not fail.
                try {
                    binding.firstText.text =
                        binding.firstText.context.resources.getQuantityString(
                            R.plurals.text_item_count_search_filter, item.itemCount, item.itemCount, item.query)
                } catch (e: Exception) {
                    binding.firstText.text = ""
                }
            }
        }
    }
}
