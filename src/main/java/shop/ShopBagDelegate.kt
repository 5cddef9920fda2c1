/*
 * Supplies bag rows of the shop list to a recycler adapter under view type 32. createViewHolder
 * inflates the row and hands its binding, the image loader and the adapter to a ShopBagViewHolder.
 * The diff methods take item identity from the whole NFTDto and content sameness from its id.
 * getChangePayload names the part of the row that ShopBagViewHolder.bindWithPayloads must redraw.
 */
package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.ItemListShopBagBinding

internal class ShopBagDelegate(
    private val networkImageLoader: ImageLoader,
) : ItemViewDelegate<ShopListItem.BagItem, ShopBagViewHolder>(ShopListItem.BagItem::class.java) {
    /**
     * Always true, so every bag holder made here activates and wires its sell and open buttons.
     */
    private val withActions: Boolean = true
    public override fun getViewType(): Int = 32

    public override fun areItemsTheSame(oldItem: ShopListItem.BagItem, newItem: ShopListItem.BagItem): Boolean {
        return oldItem.NFTDto == newItem.NFTDto
    }

    /**
     * Picks one of three payload keys. A new imageUrl with the same name and creator gives
     * BAG_ITEM_IMAGE_UPDATE. The same imageUrl gives BAG_ITEM_UPDATE, whatever else changed. A new
     * imageUrl together with a new name or creator gives BAG_ITEM_UPDATE_ALL.
     */
    public override fun getChangePayload(oldItem: ShopListItem.BagItem, newItem: ShopListItem.BagItem): Any? {
        val imageOnlyChanged: Boolean
        if(oldItem.NFTDto.imageUrl != newItem.NFTDto.imageUrl && oldItem.NFTDto.name == newItem.NFTDto.name &&
                oldItem.NFTDto.creator == newItem.NFTDto.creator) {
            imageOnlyChanged = true
        } else {
            imageOnlyChanged = false
        }

        return if(imageOnlyChanged)
            "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.BAG_ITEM_IMAGE_UPDATE"
        else if(oldItem.NFTDto.imageUrl == newItem.NFTDto.imageUrl)
            "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.BAG_ITEM_UPDATE"
        else
            "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.BAG_ITEM_UPDATE_ALL"
    }

    public override fun areContentsTheSame(oldItem: ShopListItem.BagItem, newItem: ShopListItem.BagItem): Boolean {
        return oldItem.NFTDto.id == newItem.NFTDto.id
    }

    public override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>,
            parent: RecyclerView): ShopBagViewHolder {
        ItemListShopBagBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false).let {
            return ShopBagViewHolder(
                it,
                this.networkImageLoader,
                this.withActions,
                adapter
            )
        }
    }

    /**
     * Only forwards to the base implementation; nothing holder-specific is released here.
     */
    public override fun onViewDetachedFromWindow(viewHolder: ShopBagViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }
}
