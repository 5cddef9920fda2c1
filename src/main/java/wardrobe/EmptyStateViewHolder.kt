package wardrobe

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.EmptyStateBinding

/**
 * Holder for the empty state; the binding is not stored because nothing is rebound.
 */
class EmptyStateViewHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>,
    binding: EmptyStateBinding
) : WardrobeItemViewHolder(adapter, binding.root) {

    override fun bind(data: WardrobeItem) {
        // Empty state is static, no data binding needed
    }
}
