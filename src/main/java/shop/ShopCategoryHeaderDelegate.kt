/*
 * Builds the category header row for ShopListItem.CategoryHeader under view type 1. It finds the
 * item-count and name text views, failing with the first missing id. It wraps them in a NextMatch
 * binding for a ShopCategoryHeaderViewHolder.
 */
package shop

import android.support.v4.media.d_2
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.NextMatch
import com.rensafen.tfc.R

class ShopCategoryHeaderDelegate : ItemViewDelegate<ShopListItem.CategoryHeader, BaseViewHolder<*>>(ShopListItem.CategoryHeader::class.java) {
    override fun getViewType(): Int = 1

    /**
     * Headers count as the same item when their itemCount matches. A header whose count goes from
     * 4 to 5 is treated as a removal plus an insertion, not a content change.
     */
    override fun areItemsTheSame(oldItem: ShopListItem.CategoryHeader, newItem: ShopListItem.CategoryHeader): Boolean {
        return oldItem.itemCount == newItem.itemCount
    }

    /**
     * Contents always match, so a header judged the same item is never rebound through the diff.
     */
    override fun areContentsTheSame(oldItem: ShopListItem.CategoryHeader, newItem: ShopListItem.CategoryHeader): Boolean {
        return true
    }

    /**
     * The adapter comes in with wildcard types and is cast to the shop list types the header
     * holder needs. The cast is unchecked and cannot fail at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val view = d_2.b(parent, R.layout.item_list_shop_category_header, parent, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.text_view_items_count
        // Items count is looked up before name, so when both are missing the exception names
        // text_view_items_count.
        val itemsCountView = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_items_count)
        if (itemsCountView != null) {
            missingId = R.id.text_view_name
            val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_name)
            if (nameView != null) {
                val layout = view as ConstraintLayout
                return ShopCategoryHeaderViewHolder(
                    NextMatch(layout, itemsCountView, nameView, 4),
                    adapter as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
                )
            }
        }
        // Reached only when one of the two lookups failed; missingId holds the id of that lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
