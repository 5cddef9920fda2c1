/*
 * Renders WardrobeItem.ShopMoreItem rows with the empty-state layout inside an
 * EmptyStateViewHolder, under view type 8. Like the add-card delegate, it never matches rows
 * across updates.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.EmptyStateBinding

class EmptyStateDelegate : ItemViewDelegate<Any, BaseViewHolder<*>>(WardrobeItem.ShopMoreItem::class.java) {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = false

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = true

    /**
     * The adapter is cast to the WardrobeItem-typed form that EmptyStateViewHolder's constructor
     * needs. Passing attachToParent as false leaves it to the RecyclerView to attach the view.
     */
    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> = EmptyStateViewHolder(
        (adapter as BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>),
        EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getViewType(): Int = 8
}
