package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.WardrobeItemBinding
import app.platform.ImageLoader

class NftBinderFactory(
    val imageLoader: ImageLoader,
) : ItemViewDelegate<WardrobeItem.WardrobeItems, NftViewHolder>(WardrobeItem.WardrobeItems::class.java) {
    /**
     * View type 4 must stay unique among the delegates of one adapter.
     */
    override fun getViewType(): Int {
        return 4
    }

    /**
     * These overrides only forward to the base class.
     */
    override fun onViewAttachedToWindow(viewHolder: NftViewHolder?) {
        super.onViewAttachedToWindow(viewHolder)
    }

    override fun onViewDetachedFromWindow(viewHolder: NftViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<WardrobeItem, WardrobeItemViewHolder>, parent: RecyclerView
    ): NftViewHolder {
        return NftViewHolder(
            adapter,
            imageLoader,
            WardrobeItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun areItemsTheSame(
        oldItem: WardrobeItem.WardrobeItems, newItem: WardrobeItem.WardrobeItems
    ): Boolean {
        // Items match only when the whole item is equal, so any field change makes a new row
        // instead of an update.
        return oldItem.NFTDto == newItem.NFTDto
    }

    override fun areContentsTheSame(
        oldItem: WardrobeItem.WardrobeItems, newItem: WardrobeItem.WardrobeItems
    ): Boolean {
        // Content equality by id alone; with areItemsTheSame already requiring full equality, this
        // is true for every matched pair.
        return oldItem.NFTDto.id == newItem.NFTDto.id
    }
}
