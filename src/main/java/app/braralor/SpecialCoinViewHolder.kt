/*
 * Binds a special pack row: tag, image, name, coin count with any bonus, and the store price.
 * Items of any other kind are ignored.
 */
package app.braralor

import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader
import app.ui.binding.SpecialCoinBinding
import app.format.NumberFormatter
import com.rensafen.tfc.R

internal class SpecialCoinViewHolder(
    val binding: SpecialCoinBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>,
    networkImageLoader: ImageLoader
) : EldeLinViewHolder(adapter, binding.root) {

    val imageLoader: ImageLoader = networkImageLoader

    override fun bind(item: EldeLinItem) {
        if (item is EldeLinItem.EldeLinSpecial) {
            val coinPal = item.syneNia
            val tagName = coinPal.specialTag
            // A null tag or image clears the view, so a recycled holder does not show the previous
            // item's value.
            binding.textSpecial.text = tagName ?: ""
            val imageUrl = coinPal.image
            if (imageUrl != null) {
                imageLoader.loadImage(binding.imageContent, imageUrl, null)
            } else {
                binding.imageContent.setImageDrawable(null)
            }
            binding.textName.text = coinPal.name

            // Bonus text is used only when bonusCoins is present and positive. With 1000 coins and
            // a bonus of 200, both formatted numbers fill the bonus string; with a bonus of 0 or
            // null, only the formatted 1000 is shown.
            binding.textCoins.text = if (coinPal.bonusCoins != null && coinPal.bonusCoins > 0) {
                binding.textCoins.context.getString(
                    R.string.text_coin_shop_value_with_bonus_coins,
                    NumberFormatter.format(coinPal.coins),
                    NumberFormatter.format(coinPal.bonusCoins)
                )
            } else {
                NumberFormatter.format(coinPal.coins)
            }
            // The price is the store's already formatted price string from SkuDetails, shown as
            // given.
            binding.textPrice.text = item.skuDetails.price
        }
    }
}
