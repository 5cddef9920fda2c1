/*
 * Adds NFT rows to the shared recycler adapter. It claims NftItem entries under view type 4 and
 * builds each holder on the wardrobe row layout with the image loader. It also tells the diff step
 * which old and new rows match and whether a matched row changed.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import wardrobe.WardrobeRowBinding as WardrobeItemBinding
import app.platform.ImageLoader

class NftBinderFactory(
    val imageLoader: ImageLoader,
) : ItemViewDelegate<WardrobeItem.NftItem, NftViewHolder>(WardrobeItem.NftItem::class.java) {
    override fun getViewType(): Int {
        return 4
    }

    override fun onViewAttachedToWindow(viewHolder: NftViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
    }

    override fun onViewDetachedFromWindow(viewHolder: NftViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView
    ): NftViewHolder {
        // The cast assumes the adapter holds WardrobeItem rows, which is the type the holder's
        // selection checks need.
        return NftViewHolder(
            (adapter as BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>),
            imageLoader,
            WardrobeItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun areItemsTheSame(
        oldItem: WardrobeItem.NftItem, newItem: WardrobeItem.NftItem
    ): Boolean {
        // Rows match only when their whole NftDto values are equal by equals, not just their ids.
        return oldItem.item == newItem.item
    }

    override fun areContentsTheSame(
        oldItem: WardrobeItem.NftItem, newItem: WardrobeItem.NftItem
    ): Boolean {
        // Only reached for rows that already matched above. Equal ids mean the row is not rebound.
        return oldItem.item.id == newItem.item.id
    }
}
