/*
 * Serves SubCategory rows: it reports view type 4, builds holders from the subcategory layout
 * bound as a SingleTextBinding, and supplies the diff checks for these rows.
 */
package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.SingleTextBinding
import com.rensafen.tfc.R

class SubCategoryAdapterDelegate : ItemViewDelegate<ShopListItem, ShopItemViewHolder>(ShopListItem.SubCategory::class.java) {

    override fun areContentsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        // Contents count as the same whenever the ids match, even if other fields, such as the
        // name shown in the row, have changed.
        return (oldItem as ShopListItem.SubCategory).shopSubCategory.id == (newItem as ShopListItem.SubCategory).shopSubCategory.id
    }

    override fun areItemsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
        // Item identity uses ShopSubCategory equals rather than the id alone. Two rows whose ids
        // match but whose subcategories are not equal are treated as different items.
        return (oldItem as ShopListItem.SubCategory).shopSubCategory == (newItem as ShopListItem.SubCategory).shopSubCategory
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {
        return SubCategoryViewHolder(
            SingleTextBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_shop_subcategory, parent, false)),
            adapter
        )
    }

    override fun getViewType(): Int = 4
}
