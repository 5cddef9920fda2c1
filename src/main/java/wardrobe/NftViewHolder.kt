/*
 * Shows one NFT row on the row layout it shares with outfit rows. A full bind sets the name, hides
 * the total block, loads the image and draws the selection mark. A partial bind with the selection
 * payload only redraws that mark. Both paths go through updateSelection, which reads whether the
 * adapter has selection enabled.
 */
package wardrobe

import android.view.View
import android.widget.ImageView
import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import wardrobe.WardrobeRowBinding as WardrobeItemBinding
import app.platform.ImageLoader
import app.model.item.NftDto

class NftViewHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>,
    val imageLoader: ImageLoader,
    binding: WardrobeItemBinding,
) : WardrobeItemViewHolder(adapter, binding.root) {
    val binding: WardrobeItemBinding

    override fun bindItem(data: Any) {
        val item: WardrobeItem = data as WardrobeItem
        // Data that is not an NftItem is left unbound, with no error.
        if (item is WardrobeItem.NftItem) {
            updateSelection(item)
            val nftDto: NftDto = item.item
            binding.nameTextView.setText(nftDto.name)
            // Outfit rows fill this total with a summed price, but NFT rows hide it.
            binding.totalLayout.setVisibility(View.GONE)
            val imageView: ImageView = binding.imageView
            imageLoader.loadImage(imageView, nftDto.imageUrl, null)
        }
    }

    override fun bindPayloads(data: Any, payloads: List<Any>) {
        val item: WardrobeItem = data as WardrobeItem
        // The base class handles the payloads first, and then this loop redraws the mark for each
        // selection payload it finds.
        super.bindPayloads(item, payloads)
        for (payload in payloads) {
            if (payload == BaseRecyclerViewAdapter.PAY_LOAD_SELECTION) {
                updateSelection(item)
            }
        }
    }

    fun updateSelection(item: WardrobeItem) {
        if (item is WardrobeItem.NftItem) {
            // With selection enabled, items from deselectable subcategories get a remove icon and
            // others get the selected icon. With selection off, the icon is cleared.
            if (isSelectionEnabled(adapter)
            ) binding.selectionImageView.setImageResource(
                if (item.item.subcategoryDeselectable) R.drawable.ic_remove else R.drawable.ic_selected
            ) else binding.selectionImageView.setImageDrawable(null)
        }
    }

    init {
        this.binding = binding
    }
}
