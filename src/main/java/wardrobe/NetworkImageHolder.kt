/*
 * Binds a category icon in the wardrobe list. The icon URL and tint depend on whether the holder's
 * adapter position is selected. A full bind loads the active or normal icon URL and then sets the
 * tint. A payload bind first runs the base handling, and then the selection payload refreshes only
 * the tint and selected flag.
 */
package wardrobe

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader
import app.ui.binding.ItemImageBinding
import com.rensafen.tfc.R

class NetworkImageHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, *>,
    private val networkImageLoader: ImageLoader,
    private val binding: ItemImageBinding
) : WardrobeItemViewHolder(adapter, binding.root) {

    override fun bind(item: WardrobeItem) {
        // Items that are not categories load no image, but they still get the tint update at the
        // end of bind.
        if (item is WardrobeItem.CategoryItem) {
            binding.root.apply {
                // Selection is read from adapterPosition, so a selected position loads
                // activeIconUrl and any other position loads iconUrl.
                if (isPositionSelected(adapterPosition)) {
                    networkImageLoader.loadImage(this, item.category.activeIconUrl, null)
                } else {
                    networkImageLoader.loadImage(this, item.category.iconUrl, null)
                }
            }
        }
        updateSelectionColor()
    }

    override fun bindWithPayloads(item: WardrobeItem, payloads: List<Any>) =
        super.bindWithPayloads(item, payloads).apply {
            payloads.forEach {
                // Only this exact payload string triggers a refresh, and all other payloads are
                // ignored here.
                when (it) {
                    ("com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD") -> updateSelectionColor()
                }
            }
        }

    private fun updateSelectionColor() {
        val context = binding.root.context
        // A selected position is tinted ggs_0 and any other position ggs_100. The view's
        // isSelected flag is then set from the same check.
        val color =
            if (isPositionSelected(adapterPosition))
                ContextCompat.getColor(context, R.color.ggs_0)
            else
                ContextCompat.getColor(context, R.color.ggs_100)
        binding.root.apply {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
            isSelected = isPositionSelected(adapterPosition)
        }
    }
}
