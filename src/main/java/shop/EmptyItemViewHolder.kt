package shop

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.LayoutHolder

/**
 * Placeholder row that binds nothing.
 */
class EmptyItemViewHolder(
  binding: LayoutHolder,
  adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
) : ShopItemViewHolder(adapter, binding.root) {
  override fun v(item: ShopListItem) {}
}
