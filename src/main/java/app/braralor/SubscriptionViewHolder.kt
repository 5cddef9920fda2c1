/*
 * Binds a subscription pack row with description, image, name, coin value and store price. Both
 * the description and the value line use the same formatted coin count, and items of other kinds
 * are ignored.
 */
package app.braralor

import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader
import app.ui.binding.SubscriptionPackBinding as ItemPlayerCardEmptyClosableBinding
import app.ui.setFormattedText
import app.format.NumberFormatter
import com.rensafen.tfc.R

internal class SubscriptionViewHolder(
    val binding: ItemPlayerCardEmptyClosableBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>,
    networkImageLoader: ImageLoader
) : EldeLinViewHolder(adapter, binding.root) {

    val imageLoader: ImageLoader = networkImageLoader

    override fun bind(item: EldeLinItem) {
        if (item is EldeLinItem.EldeLinSubscription) {
            val syneNia = item.syneNia
            binding.textDescription.setFormattedText(R.string.text_coin_shop_placeholder_subscrtiption_description, NumberFormatter.format(syneNia.coins))
            val imageUrl = syneNia.image
            // With a null image URL, no load is started and the image view is left as it was.
            imageUrl?.let { imageLoader.loadImage(binding.imageSubPackImage, it, null) }
            binding.textPackName.text = syneNia.name
            binding.textPackValue.setFormattedText(R.string.text_coin_shop_placeholder_x_coins, NumberFormatter.format(syneNia.coins))
            // The price is the store's formatted price string from SkuDetails.
            binding.textPackPrice.text = item.skuDetails.price
        }
    }
}
