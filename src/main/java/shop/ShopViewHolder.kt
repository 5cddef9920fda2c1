/*
 * Binds the shop's about section: for a ShopDetailsAbout item it renders the NFT description as
 * HTML in aboutText, while other item types leave the view unchanged.
 */
package shop

import android.text.Html
import android.text.method.LinkMovementMethod
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListShopAboutBinding as ShopDetailsAboutBinding
import shop.ShopItemViewHolder as BaseShopViewHolder
import shop.ShopListItem as ShopUiItems

class ShopViewHolder(
    val binding: ShopDetailsAboutBinding,
    adapter: BaseRecyclerViewAdapter<ShopUiItems, out BaseShopViewHolder>
) : BaseShopViewHolder(adapter, binding.root) {
    override fun bind(item: ShopUiItems) {
        if (item is ShopUiItems.ShopDetailsAbout) {
            // Set so links in the rendered HTML respond to taps.
            binding.aboutText.movementMethod = LinkMovementMethod.getInstance()
            binding.aboutText.text = Html.fromHtml(
                item.nftDto.description,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    }
}
