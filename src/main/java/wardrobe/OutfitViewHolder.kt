/*
 * Shows one outfit row. A full bind runs bindDetails, which draws the selection mark, sets the
 * name and the summed item price, and loads the BODY screenshot thumbnail. A partial bind handles
 * each payload in turn: selection redraws the mark, the screenshot payload reloads only the image,
 * and the items payload reruns all of bindDetails.
 */
package wardrobe

import android.widget.ImageView
import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import wardrobe.WardrobeRowBinding as WardrobeItemBinding
import app.platform.ImageLoader
import app.model.item.ScreenShot as Screenshot
import app.format.NumberFormatter

class OutfitViewHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>,
    val imageLoader: ImageLoader,
    binding: WardrobeItemBinding,
) : WardrobeItemViewHolder(adapter, binding.root) {
    val binding: WardrobeItemBinding

    override fun bindItem(data: Any) {
        val item: WardrobeItem = data as WardrobeItem
        bindDetails(item)
    }

    override fun bindPayloads(data: Any, payloads: List<Any>) {
        val item: WardrobeItem = data as WardrobeItem
        super.bindPayloads(item, payloads)
        // If one batch holds both the screenshot and the items payloads, the image is loaded
        // twice, because bindDetails also loads it.
        for (payload in payloads) {
            if (payload == BaseRecyclerViewAdapter.PAY_LOAD_SELECTION) {
                updateSelection(item)
            } else if (payload == OUTFIT_UPDATE_SCREENSHOTS) {
                loadOutfitImage(item)
            } else if (payload == OUTFIT_UPDATE_ITEMS_UPDATE) {
                bindDetails(item)
            }
        }
    }

    fun bindDetails(item: WardrobeItem) {
        if (item is WardrobeItem.OutfitItem) {
            updateSelection(item)
            binding.nameTextView.setText(item.outfit.name)
            binding.totalTextView.setText(
                NumberFormatter.formatDecimal(
                    item.outfit.items.map { it.price }.sum()
                )
            )
            loadOutfitImage(item)
        }
    }

    fun loadOutfitImage(item: WardrobeItem) {
        if (item is WardrobeItem.OutfitItem) {
            val imageView: ImageView = binding.imageView
            // The first screenshot typed BODY is used. If there is none, a null url is passed to
            // loadThumbnail.
            val screenshot: Screenshot? = item.outfit.screenshots.firstOrNull {
                it.type == "BODY"
            }
            imageLoader.loadThumbnail(imageView, screenshot?.url, null)
        }
    }

    fun updateSelection(item: WardrobeItem) {
        if (item is WardrobeItem.OutfitItem) {
            // Unlike NFT rows, a selected outfit always gets the selected icon and never a remove
            // icon.
            if (isSelectionEnabled(adapter)) {
                binding.selectionImageView.setImageResource(R.drawable.ic_selected)
            } else {
                binding.selectionImageView.setImageDrawable(null)
            }
        }
    }

    /**
     * Payloads are matched against these strings with ==, so the factory and the holder must use
     * the same constants.
     */
    companion object {
        const val OUTFIT_UPDATE_SCREENSHOTS: String =
            "com.rensafen.tfc.components.home.profile.wardrobe.WardrobeItemOutfitViewHolderBinderFactory.OUTFIT_UPDATE_SCREENSHOTS"

        const val OUTFIT_UPDATE_ITEMS_UPDATE: String =
            "com.rensafen.tfc.components.home.profile.wardrobe.WardrobeItemOutfitViewHolderBinderFactory.OUTFIT_UPDATE_ITEMS_UPDATE"
    }

    init {
        this.binding = binding
    }
}
