/*
 * Binds the search header row, showing how many drops matched the query as a plural string. Full
 * binds and payload binds both end in showCount, and a payload triggers it only when it equals the
 * fixed string the delegate returns.
 */
package app.drop.ui

import android.view.View
import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.ItemListDropFilterSearchAndResultBinding

class DropFilterSearchHeaderViewHolder(
    private val binding: ItemListDropFilterSearchAndResultBinding,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(
    adapter,
    binding.root
) {
    override fun bind(item: DropUiItem) {
        val model = item as DropUiItem
        showCount(model)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        val model = item as DropUiItem
        super.bindWithPayloads(item, payloads)

        // Payloads other than the delegate's string are ignored here.
        payloads.forEach { payload ->
            when(payload) {
                "com.rensafen.tfc.components.home.shop.drop.DropFilterSearchHeaderFactory" -> showCount(model)
            }
        }
    }

    private fun showCount(item: DropUiItem) {
        if (item is DropUiItem.DropSearchResult) {
            // A count of zero or less hides the text with INVISIBLE, which keeps its space in the
            // layout.
            if (item.itemCount <= 0) {
                binding.textViewCountSearch.visibility = View.INVISIBLE
            } else {
                binding.textViewCountSearch.visibility = View.VISIBLE
                try {
                    // The plural form is picked by itemCount, and the string is formatted with the
                    // count then the query, e.g. 3 and "boots".
                    binding.textViewCountSearch.text = binding.textViewCountSearch.context.resources.getQuantityString(
                        R.plurals.text_item_count_search_filter,
                        item.itemCount,
                        item.itemCount,
                        item.query
                    )
                } catch (_: Exception) {
                    // If the resource lookup or formatting throws, the row shows empty text
                    // instead of crashing the bind.
                    binding.textViewCountSearch.text = ""
                }
            }
        }
    }
}
