/*
 * Binds one EldeLinPackage row, filling in its image, optional special tag, name, coin value and
 * price. Every field is set or cleared on each bind, so a recycled view does not keep data from
 * the pack it showed before. Items of any other type are ignored.
 */
package app.braralor

import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader
import app.ui.binding.EldeLinPackageBinding
import com.rensafen.tfc.R
import app.format.NumberFormatter

class EldeLinPackageViewHolder(
    private val binding: EldeLinPackageBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>,
    private val networkImageLoader: ImageLoader
) : EldeLinViewHolder(adapter, binding.root) {

    init {
        // Whatever width the inflated layout gives the row, it is forced to fill its parent's
        // width.
        binding.root.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
    }

    override fun bind(item: EldeLinItem) {
        if (item is EldeLinItem.EldeLinPackage) {
            // When the image is null, the drawable is cleared instead of left as the previous
            // pack's image.
            val syneNia = item.syneNia
            // Load image
            syneNia.image?.run { networkImageLoader.loadImage(binding.imagePackage, this, null) }
                ?: binding.imagePackage.setImageDrawable(null)
            // Load label
            binding.cellSpecialLabel.root.isVisible = syneNia.specialTag != null
            // When the tag is null, the old text stays in place, but the label is already hidden.
            syneNia.specialTag?.also { label ->
                binding.cellSpecialLabel.label.text = label
            }
            // Bind pack name and value
            binding.textPackName.text = syneNia.name
            // A null bonus counts as 0. For example, 1000 coins with a bonus of 200 uses the bonus
            // string with both numbers formatted, while a bonus of 0 shows only "1000" after
            // formatting. bonusCoins cannot be null on this branch.
            if ((syneNia.bonusCoins ?: 0) > 0) {
                binding.textPackValue.text = binding.textPackValue.context.getString(
                    R.string.text_coin_shop_value_with_bonus_coins,
                    NumberFormatter.format(syneNia.coins), NumberFormatter.format(syneNia.bonusCoins!!)
                )
            } else {
                binding.textPackValue.text = NumberFormatter.format(syneNia.coins)
            }
            // Price comes from the store SkuDetails as its already formatted string, not from
            // SyneNia.
            binding.textPackPrice.text = item.skuDetails.price
        }
    }
}
