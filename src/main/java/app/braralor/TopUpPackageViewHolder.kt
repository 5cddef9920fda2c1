/*
 * Binds a top-up package row in the two-column package layout: image, optional special label,
 * name, coin value with any bonus, and store price. Each of these views is set or cleared on every
 * bind, so a recycled holder shows nothing left over from a previous pack.
 */
package app.braralor

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.platform.ImageLoader
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.EldeLinPackageBinding as CountryFieldBinding
import app.format.NumberFormatter
import app.braralor.EldeLinItem as EldeLinUiItems
import app.braralor.EldeLinViewHolder as BaseEldeLinViewHolder
import com.rensafen.tfc.R

class TopUpPackageViewHolder(
    private val binding: CountryFieldBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinUiItems, out BaseEldeLinViewHolder>,
    private val imageLoader: ImageLoader
) : BaseEldeLinViewHolder(adapter, binding.root) {

    init {
        // Fills the width given to the cell; the offsets from EldeLinItemSpacing then supply the
        // gaps.
        binding.root.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
    }

    override fun bind(item: EldeLinUiItems) {

        // Other item types leave the row unchanged.
        if (item is EldeLinUiItems.EldeLinTopUpPackage) {
            val pack = item.syneNia
            with(binding) {
                // No image clears the previous pack's image on a recycled holder.
                pack.image?.let { imageLoader.loadImage(imagePackage, it, null) } ?: imagePackage.setImageDrawable(null)

                // The label is shown for a pack with a special tag and hidden for one without.
                pack.specialTag?.let {
                    cellSpecialLabel.root.visibility = View.VISIBLE
                    cellSpecialLabel.label.text = it
                } ?: run { cellSpecialLabel.root.visibility = View.GONE }

                textPackName.text = pack.name

                // A bonus of null or 0 shows only the coin count. For example, 1000 coins with a
                // bonus of 200 fills the bonus template with both formatted numbers.
                val bonus = pack.bonusCoins
                if (bonus != null && bonus > 0) {
                    textPackValue.text = textPackValue.context.getString(
                        R.string.text_coin_shop_value_with_bonus_coins,
                        NumberFormatter.format(pack.coins),
                        NumberFormatter.format(bonus)
                    )
                } else {
                    textPackValue.text = NumberFormatter.format(pack.coins)
                }

                textPackPrice.text = item.skuDetails.price
            }
        }
    }
}
