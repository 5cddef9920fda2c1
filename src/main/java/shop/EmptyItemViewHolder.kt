/*
 * Holder for the shop list's empty-state row; its bind is empty, so nothing changes per item.
 */
package shop

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListShopEmptyStateBinding

class EmptyItemViewHolder(
  binding: ItemListShopEmptyStateBinding,
  adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {
  override fun bind(item: ShopListItem) {}
}
