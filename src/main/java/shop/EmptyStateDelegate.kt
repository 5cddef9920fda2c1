/*
 * Supplies the shop list's empty-state row. It matches ShopListItem.Empty models and inflates
 * their layout into an EmptyItemViewHolder. It reports any two Empty items to DiffUtil as the
 * same, unchanged row.
 */
package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemListShopEmptyStateBinding

class EmptyStateDelegate : ItemViewDelegate<ShopListItem, ShopItemViewHolder>(
    modelClass = ShopListItem.Empty::class.java
) {

    /**
     * The casts throw if either item is not Empty. Any two Empty items count as one row, so
     * DiffUtil keeps it in place instead of removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        oldItem as ShopListItem.Empty
        newItem as ShopListItem.Empty
        return true
    }

    /**
     * Nothing is compared, so a list update never rebinds the empty row.
     */
    override fun areContentsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        oldItem as ShopListItem.Empty
        newItem as ShopListItem.Empty
        return true
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {
        // attachToRoot is false because RecyclerView attaches the view itself.
        return EmptyItemViewHolder(
            binding = ItemListShopEmptyStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            adapter = adapter
        )
    }

    override fun getViewType(): Int {
        // This differs from the 8 that FilterSearchDelegate returns.
        return 9
    }
}
