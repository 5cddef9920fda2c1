/*
 * Adapter delegate for shop category rows; it inflates them into HeaderItemViewHolder and tells
 * list diffing how categories compare.
 */
package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import com.rensafen.tfc.R
import solver.ItemShopBinding

class ShopCategoryAdapterDelegate : ItemViewDelegate<ShopListItem, ShopItemViewHolder>(ShopListItem.Category::class.java) {

  /**
   * View type 2 identifies category rows among the adapter's delegates.
   */
  override fun getViewType() = 2

  override fun createViewHolder(
    adapter: BaseRecyclerViewAdapter<*, *>,
    parent: RecyclerView
  ): BaseViewHolder<*> {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.item_list_shop_category, parent, false
    )
    val binding = ItemShopBinding.bind(view)
    return HeaderItemViewHolder(binding, adapter!! as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>)
  }

  override fun areContentsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
    val old = oldItem as ShopListItem.Category
    val new = newItem as ShopListItem.Category
    return old.shopCategory == new.shopCategory
  }

  /**
   * Identity is the category id, while contents compare the whole category: a renamed category
   * with the same id is the same item with changed contents, so it is rebound in place.
   */
  override fun areItemsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
    val old = oldItem as ShopListItem.Category
    val new = newItem as ShopListItem.Category
    return old.shopCategory.id == new.shopCategory.id
  }
}
