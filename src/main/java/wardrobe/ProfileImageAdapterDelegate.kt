/*
 * Adapter delegate for OutfitsItem rows. It builds a ProfileImageViewHolder over an inflated
 * ProfileImageBinding and reports view type 6 for these rows. Its diff callbacks carry no item
 * data: they compare nothing from the items.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate

class ProfileImageAdapterDelegate : ItemViewDelegate<WardrobeItem.OutfitsItem, BaseViewHolder<*>>(
    WardrobeItem.OutfitsItem::class.java
) {
    /**
     * Returns false for every pair, so no two OutfitsItem entries are ever reported as the same
     * item, even when both are the same instance.
     */
    override fun areItemsTheSame(
        oldItem: WardrobeItem.OutfitsItem,
        newItem: WardrobeItem.OutfitsItem
    ) = false

    /**
     * Returns true unconditionally, because the row shows no item-specific content that could
     * change.
     */
    override fun areContentsTheSame(
        oldItem: WardrobeItem.OutfitsItem,
        newItem: WardrobeItem.OutfitsItem
    ): Boolean = true

    /**
     * The adapter is cast without a check to the WardrobeItem adapter type, because the holder
     * queries it for selection state.
     */
    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> = ProfileImageViewHolder(
        adapter = adapter as BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>,
        binding = ProfileImageBinding.inflate(LayoutInflater.from(parent.context), parent)
    )

    /**
     * Constant view type tied to OutfitsItem rows.
     */
    override fun getViewType(): Int = 6
}
