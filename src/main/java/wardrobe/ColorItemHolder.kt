/*
 * Draws the add card in the wardrobe list and shades it by whether adding is allowed. The item's
 * enable flag sets the root's enabled state, the card background, the label colour and the icon
 * tint together.
 */
package wardrobe

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.error.BaseRecyclerViewAdapter
import wardrobe.WardrobeAddBinding as MaterialCardBinding
import app.ui.setTextColorRes
import com.rensafen.tfc.R

class ColorItemHolder(
    adapter: BaseRecyclerViewAdapter<WardrobeItem, *>,
    private val binding: MaterialCardBinding
) : WardrobeItemViewHolder(adapter, binding.root) {

    override fun bind(item: WardrobeItem) {
        // Only AddItem entries are styled here, and any other item leaves the card's views as they
        // were.
        if (item is WardrobeItem.AddItem) {
            // When disabled, the root is switched off, the card turns ggs_20, and the text and
            // icon turn ggs_60. When enabled, the card is ggs_0 and the text and icon are ggs_100.
            binding.root.isEnabled = item.enable
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.enable) R.color.ggs_0 else R.color.ggs_20
                )
            )
            binding.text1.setTextColorRes(if (item.enable) R.color.ggs_100 else R.color.ggs_60)
            binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(
                binding.root.context,
                if (item.enable) R.color.ggs_100 else R.color.ggs_60
            ))
        }
    }
}
