/*
 * Draws one bag row of the shop list: the NFT image through the injected ImageLoader, and the
 * creator, name, transfer state and sell and open buttons through the row binding. bind redraws
 * both parts. bindWithPayloads redraws only the part named by each payload key that
 * ShopBagDelegate.getChangePayload produces. When withActions is set, init attaches the button
 * click listeners once, and they report back through the adapter.
 */
package shop

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.challenge.requirements.AdapterClickListener
import app.playerprofile.AdapterClickListener as ViewHolderClickListener
import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader
import app.ui.binding.ItemListShopBagBinding
import com.rensafen.tfc.R

internal class ShopBagViewHolder(
    private val binding: ItemListShopBagBinding,
    private val networkImageLoader: ImageLoader,
    withActions: Boolean,
    adapter: BaseRecyclerViewAdapter<*, *>,
) : ShopItemViewHolder(adapter, binding.root) {

    override fun bind(item: ShopListItem) {
        this.loadImage(item)
        this.bindDetails(item)
    }

    /**
     * Payloads are handled in list order and each one is acted on. An unknown payload is skipped,
     * and an empty list redraws nothing. Two keys in one list can load the image twice.
     */
    override fun bindWithPayloads(item: ShopListItem, payloads: List<Any>) {
        for(payload in payloads) {
            if(payload == "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.BAG_ITEM_IMAGE_UPDATE") {
                this.loadImage(item)
                continue
            }

            if(payload == "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.BAG_ITEM_UPDATE") {
                this.bindDetails(item)
                continue
            }

            if(payload == "com.rensafen.tfc.components.home.shop.ShopSubItemViewHolderFactory.BAG_ITEM_UPDATE_ALL") {
                this.loadImage(item)
                this.bindDetails(item)
            }
        }
    }

    /**
     * Items that are not a BagItem leave the row as it was.
     */
    public fun bindDetails(item: ShopListItem) {
        if(item is ShopListItem.BagItem) {
            // The buttons are shown for this user's items and hidden otherwise, so a recycled
            // holder does not keep them visible for another user's item.
            if(item.isThisUser) {
                binding.buttonOpen.visibility = View.VISIBLE
                binding.buttonSell.visibility = View.VISIBLE
            } else {
                binding.buttonOpen.visibility = View.GONE
                binding.buttonSell.visibility = View.GONE
            }

            binding.textCreator.text = item.NFTDto.creator
            binding.textName.text = item.NFTDto.name
            // Only an explicit false counts as in transfer; a true or null inWallet takes the
            // normal branch. In transfer the image is tinted, the notice is shown and both buttons
            // are disabled. The else branch undoes each of these, so a recycled holder is reset.
            if(item.NFTDto.inWallet == false) {
                binding.imageViewBag.foreground = ColorDrawable(binding.imageViewBag.context.getColor(R.color.ggs_110_a70))
                binding.textInTransfer.visibility = View.VISIBLE
                binding.buttonOpen.isEnabled = false
                binding.buttonSell.isEnabled = false
            } else {
                binding.imageViewBag.foreground = null
                binding.textInTransfer.visibility = View.GONE
                binding.buttonOpen.isEnabled = true
                binding.buttonSell.isEnabled = true
            }
        }

    }

    /**
     * Non-bag items leave the current image in place.
     */
    public fun loadImage(item: ShopListItem) {
        if(item is ShopListItem.BagItem) {
            networkImageLoader.loadImage(binding.imageViewBag, item.NFTDto.imageUrl, null)
        }

    }

    /**
     * Runs once per holder, so the listeners set here stay for every item later bound to it. Each
     * listener gets this holder, the adapter and a number: 5 for sell and 3 for open.
     */
    init {
        if(withActions) {
            binding.buttonSell.isActivated = true
            binding.buttonOpen.isActivated = true
            binding.buttonSell.setOnClickListener(AdapterClickListener(this, 5, adapter))
            binding.buttonOpen.setOnClickListener(ViewHolderClickListener(this, adapter, 3))
        }

    }

    companion object {
        @JvmField
        val defaultValue: Int = 0
    }
}
