/*
 * Binds a subscription top-up pack row: the coin count goes into both the description and the
 * value templates, alongside the pack's name, its image and the store price.
 */
package app.braralor

import app.platform.ImageLoader
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.SubscriptionPackBinding
import app.ui.setFormattedText
import app.format.NumberFormatter
import app.braralor.EldeLinItem as EldeLinUiItems
import app.braralor.EldeLinViewHolder as BaseEldeLinViewHolder
import com.rensafen.tfc.R

class SubscriptionPackViewHolder(
    private val binding: SubscriptionPackBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinUiItems, out BaseEldeLinViewHolder>,
    private val imageLoader: ImageLoader
) : BaseEldeLinViewHolder(adapter, binding.root) {

    override fun bind(item: EldeLinUiItems) {

        // Other item types leave the row unchanged.
        if (item is EldeLinUiItems.EldeLinTopUpSubscription) {
            val syneNia = item.syneNia

            with(binding) {
                textDescription.setFormattedText(R.string.text_coin_shop_placeholder_subscrtiption_description, NumberFormatter.format(syneNia.coins))

                // Without an image the loader is not called at all.
                syneNia.image?.let { imageLoader.loadImage(imageSubPackImage, it, null) }
                textPackName.text = syneNia.name
                textPackValue.setFormattedText(R.string.text_coin_shop_placeholder_x_coins, NumberFormatter.format(syneNia.coins))
                // The price is shown as the SKU details supply it and is not passed through
                // NumberFormatter.
                textPackPrice.text = item.skuDetails.price
            }
        }
    }
}
