/*
 * Binds a shop category row: it sets the title and picks the row's click behavior and arrow
 * visibility from the category's sub-categories. typeDispatcher, built once per holder, maps
 * SubCategory rows to a SubCategoryAdapterDelegate.
 */
package shop

import android.view.View
import android.widget.TextView
import app.challenge.requirements.ExpandClickListener
import app.challenges.discovery.ClickHandler
import app.error.BaseRecyclerViewAdapter
import app.error.MultiTypeAdapter
import solver.ItemShopBinding

class HeaderItemViewHolder(
  val binding: ItemShopBinding,
  adapter: BaseRecyclerViewAdapter<ShopListItem, out ShopItemViewHolder>
) : ShopItemViewHolder(adapter, binding.root) {

  val typeDispatcher: MultiTypeAdapter<ShopListItem, ShopItemViewHolder>

  init {
    typeDispatcher = MultiTypeAdapter(
      mapOf(
        ShopListItem.SubCategory::class.java to SubCategoryAdapterDelegate()
      )
    )
  }

  override fun bind(item: ShopListItem) {
    // Other item types leave the row untouched, keeping whatever a recycled view last showed.
    if (item is ShopListItem.Category) {
      val category = item.shopCategory
      val subCategories = category.subcategories
      // With sub-categories the click expands the row; a null or empty list gets a ClickHandler
      // instead.
      if (subCategories != null && subCategories.isNotEmpty()) {
        binding.root.setOnClickListener(
          ExpandClickListener(this, item, 4)
        )
      } else {
        binding.root.setOnClickListener(
          ClickHandler(11, this)
        )
      }
      // The arrow is hidden only for an empty sub-category list
      binding.firstView.visibility = if (subCategories != null && subCategories.isEmpty()) {
        View.INVISIBLE
      } else {
        View.VISIBLE
      }
      (binding.thirdView as TextView).text = category.name
    }
  }

  companion object {
    const val DEFAULT_TYPE = 0
  }
}
