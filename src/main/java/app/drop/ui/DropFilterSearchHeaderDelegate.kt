/*
 * Supplies the adapter delegate for the search-result header row. It inflates the header binding
 * into a DropFilterSearchHeaderViewHolder and reports the layout resource as the view type. It
 * also answers the diff checks for DropSearchResult items, returning a fixed string payload that
 * the view holder matches to refresh only the count text.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.ItemListDropFilterSearchAndResultBinding

class DropFilterSearchHeaderDelegate : ItemViewDelegate<DropUiItem, BaseViewHolder<*>>(DropUiItem.DropSearchResult::class.java) {

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {
        return DropFilterSearchHeaderViewHolder(
            binding = ItemListDropFilterSearchAndResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            adapter = adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
        )
    }

    override fun getViewType(): Int {
        // The layout resource id doubles as the view type, which keeps it distinct from other
        // layouts' delegates.
        return R.layout.item_list_drop_filter_search_and_result
    }

    override fun areItemsTheSame(oldItem: DropUiItem, newItem: DropUiItem): Boolean {
        // Both casts throw ClassCastException if another DropUiItem subtype reaches this delegate;
        // identity is plain equality of the whole item, so a new count or query is a different
        // item.
        return (oldItem as DropUiItem.DropSearchResult) == (newItem as DropUiItem.DropSearchResult)
    }

    override fun areContentsTheSame(oldItem: DropUiItem, newItem: DropUiItem): Boolean {
        val old = oldItem as DropUiItem.DropSearchResult
        val new = newItem as DropUiItem.DropSearchResult
        return true
    }

    override fun getChangePayload(oldItem: DropUiItem, newItem: DropUiItem): Any? {
        val old = oldItem as DropUiItem.DropSearchResult
        val new = newItem as DropUiItem.DropSearchResult
        // This string must equal the one DropFilterSearchHeaderViewHolder matches in
        // bindWithPayloads.
        return "com.rensafen.tfc.components.home.shop.drop.DropFilterSearchHeaderFactory"
    }
}
