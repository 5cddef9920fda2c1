/*
 * Creates and diffs the required-items row of the shop details list. createViewHolder inflates the
 * row, requires a RecyclerView and two text views, and builds a RequiredItemsViewHolder. That
 * holder also receives the image loader and date formatter for its nested list. The two diff
 * checks compare the requiredItems collection in different ways.
 */
package shop

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.RequiredItemsBinding
import androidx.viewbinding.ViewBindings
import com.rensafen.tfc.R

class RequiredItemsDelegate(
    private val dateFormatter: DateFormatter,
    private val networkImageLoader: ImageLoader,
) : ItemViewDelegate<ShopListItem.ShopDetailsRequiredItems, BaseViewHolder<*>>(ShopListItem.ShopDetailsRequiredItems::class.java) {

    /**
     * Contents use plain equality of requiredItems, so this check is only as strict as that
     * collection's equals.
     */
    override fun areContentsTheSame(oldItem: ShopListItem.ShopDetailsRequiredItems, newItem: ShopListItem.ShopDetailsRequiredItems): Boolean = oldItem.requiredItems == newItem.requiredItems

    /**
     * Items match when each collection contains all of the other's elements, which ignores how
     * often an element repeats; e.g. [A, A, B] and [A, B] count as the same item.
     */
    override fun areItemsTheSame(oldItem: ShopListItem.ShopDetailsRequiredItems, newItem: ShopListItem.ShopDetailsRequiredItems): Boolean =
        oldItem.requiredItems.containsAll(newItem.requiredItems) && newItem.requiredItems.containsAll(oldItem.requiredItems)

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_shop_details_required_items, parent, false)
        // the id of the view being looked up, reported if it is missing
        var missingId = R.id.recycler_view_required_items
        // Each lookup is cast to its view type and checked for null, with missingId updated first
        // so the exception names the first missing view.
        val recyclerViewRequiredItems = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.recycler_view_required_items) as RecyclerView?
        if (recyclerViewRequiredItems != null) {
            missingId = R.id.text_description
            val textDescription = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.text_description) as TextView?
            if (textDescription != null) {
                missingId = R.id.text_required_items
                val textRequiredItems = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.text_required_items) as TextView?
                if (textRequiredItems != null) {
                    return RequiredItemsViewHolder(
                        RequiredItemsBinding(rootView as ConstraintLayout, recyclerViewRequiredItems, textDescription, textRequiredItems, 3),
                        networkImageLoader,
                        dateFormatter,
                        adapter as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
                    )
                }
            }
        }
        // Reached only when one of the three lookups failed.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun getViewType(): Int = 22
}
