/*
 * Adds outfit rows to the shared adapter under view type 7, building OutfitViewHolder on the
 * shared row layout. For diffing, rows match by name and by their screenshot and item sets, and
 * contents match by id. A change payload tells the holder whether to rebind only the details or to
 * reload the image as well.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import wardrobe.WardrobeRowBinding as WardrobeItemBinding
import app.platform.ImageLoader

class OutfitBinderFactory(
    val imageLoader: ImageLoader,
) : ItemViewDelegate<WardrobeItem.OutfitItem, OutfitViewHolder>(WardrobeItem.OutfitItem::class.java) {
    override fun getViewType(): Int {
        return 7
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): OutfitViewHolder {
        // As with NFT rows, the adapter is assumed to hold WardrobeItem rows.
        return OutfitViewHolder(
            (adapter as BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>),
            imageLoader,
            WardrobeItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun areItemsTheSame(
        oldItem: WardrobeItem.OutfitItem,
        newItem: WardrobeItem.OutfitItem
    ): Boolean {
        // Two-way containsAll compares the lists as sets, ignoring order and repeats. For example,
        // screenshots [a, b] and [b, a, a] count as equal.
        return oldItem.outfit.name == newItem.outfit.name
                && oldItem.outfit.screenshots.containsAll(newItem.outfit.screenshots)
                && newItem.outfit.screenshots.containsAll(oldItem.outfit.screenshots)
                && oldItem.outfit.items.containsAll(newItem.outfit.items)
                && newItem.outfit.items.containsAll(oldItem.outfit.items)
    }

    override fun areContentsTheSame(
        oldItem: WardrobeItem.OutfitItem,
        newItem: WardrobeItem.OutfitItem
    ): Boolean {
        // Only reached for matched rows. Contents are judged by the outfit id alone.
        return oldItem.outfit.id == newItem.outfit.id
    }

    override fun getChangePayload(
        oldItem: WardrobeItem.OutfitItem,
        newItem: WardrobeItem.OutfitItem
    ): Any? {
        // Unchanged screenshots only need the details rebound, otherwise the image is reloaded
        val sameScreenshots = oldItem.outfit.screenshots.containsAll(newItem.outfit.screenshots)
                && newItem.outfit.screenshots.containsAll(oldItem.outfit.screenshots)
        // For example, old screenshots [x, y] and new [y, x] pass the two-way check, so the items
        // payload is returned.
        return if (sameScreenshots) OutfitViewHolder.OUTFIT_UPDATE_ITEMS_UPDATE else OutfitViewHolder.OUTFIT_UPDATE_SCREENSHOTS
    }
}
