/*
 * Draws each ShopSubItem as a shop card in the delegate-based list and decides how its rows are
 * diffed and rebound. Every ShopItemViewHolder2 it creates gets the same constructor flags. Rows
 * match on the NFTDto's id, and a payload string tells the holder whether to refresh only the
 * image, only the other fields, or everything. When a card's view leaves the window, its countdown
 * is cancelled.
 */
package shop

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.ItemListShopItemBinding

/**
 * The flags reach the view holder under other names: isCompact becomes fillWidth, showPrice
 * becomes adaptiveWidth and showSellButton becomes clickable.
 */
class ShopItemDelegate(
        private val networkImageLoader: ImageLoader,
        private val isCompact: Boolean = true,
        private val dateFormatter: DateFormatter,
        private val showPrice: Boolean = false,
        private val showSellButton: Boolean = false
) : ItemViewDelegate<ShopListItem.ShopSubItem, ShopItemViewHolder2>(ShopListItem.ShopSubItem::class.java) {

    /**
     * Items match on the NFTDto's id; contents then compare the whole NFTDto, so a changed field
     * updates the row through the payloads below.
     */
    override fun areItemsTheSame(oldItemList: ShopListItem.ShopSubItem, newItemList: ShopListItem.ShopSubItem): Boolean =
            (oldItemList as ShopListItem.ShopSubItem).NFTDto.id == (newItemList as ShopListItem.ShopSubItem).NFTDto.id

    override fun areContentsTheSame(oldItemList: ShopListItem.ShopSubItem, newItemList: ShopListItem.ShopSubItem): Boolean =
            (oldItemList as ShopListItem.ShopSubItem).NFTDto == (newItemList as ShopListItem.ShopSubItem).NFTDto

    /**
     * The payload is chosen in order. It is the image-only update when imageUrl changed but all
     * six other listed fields match. It is the plain update when imageUrl is unchanged. Otherwise
     * it is the update-all. For example, a price change from 10 to 12 with the same image gives
     * the plain update, while a new imageUrl together with a new name gives the update-all. Fields
     * outside these seven are not checked when choosing.
     */
    override fun getChangePayload(oldItemList: ShopListItem.ShopSubItem, newItemList: ShopListItem.ShopSubItem): Any {
        val oldShopSubItem = oldItemList as ShopListItem.ShopSubItem
        val newShopSubItem = newItemList as ShopListItem.ShopSubItem

        // Only the image differs: a partial image refresh is enough
        return if (oldShopSubItem.NFTDto.imageUrl != newShopSubItem.NFTDto.imageUrl
                && oldShopSubItem.NFTDto.name == newShopSubItem.NFTDto.name
                && oldShopSubItem.NFTDto.price == newShopSubItem.NFTDto.price
                && oldShopSubItem.NFTDto.categoryName == newShopSubItem.NFTDto.categoryName
                && oldShopSubItem.NFTDto.scarcity == newShopSubItem.NFTDto.scarcity
                && oldShopSubItem.NFTDto.serialNumber == newShopSubItem.NFTDto.serialNumber
                && oldShopSubItem.NFTDto.inWallet == newShopSubItem.NFTDto.inWallet
        ) {
            "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.SHOP_ITEM_IMAGE_UPDATE"
        } else if (oldShopSubItem.NFTDto.imageUrl == newShopSubItem.NFTDto.imageUrl) {
            "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.SHOP_ITEM_UPDATE"
        } else {
            "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.SHOP_ITEM_UPDATE_ALL"
        }
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val binding = ItemListShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter is passed in along with the image loader and date formatter, so the holder
        // can reach its owning adapter.
        return ShopItemViewHolder2(
                binding,
                imageLoader = networkImageLoader,
                dateFormatter = dateFormatter,
                fillWidth = isCompact,
                adaptiveWidth = showPrice,
                clickable = showSellButton,
                adapter = adapter
        )

    }

    /**
     * View type 7 keeps these cards apart from the filter header, which uses view type 6.
     */
    override fun getViewType(): Int = 7

    override fun onViewDetachedFromWindow(viewHolder: ShopItemViewHolder2) {
        super.onViewDetachedFromWindow(viewHolder)
        // Stopping the countdown here keeps a holder that has scrolled off screen from running its
        // timer until it is bound again. The base handling runs first.
        viewHolder.cancelCountdown()
    }
}
