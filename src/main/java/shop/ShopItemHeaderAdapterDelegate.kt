/*
 * Adapter delegate for the item details header. It creates ShopItemDetailsHeaderViewHolder with
 * the image loader, date formatter, scene loader and coroutine scope and context it receives. For
 * diffing, the NFT id decides identity, and a payload tells the holder whether only the checkout
 * state changed. When a header view leaves the window, its holder releases its resources.
 */
package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.avatar.SceneLoader
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemShopDetailsHeaderBinding
import com.rensafen.tfc.R
import kotlin.coroutines.CoroutineContext

class ShopItemHeaderAdapterDelegate(
  private val presenter: app.platform.ImageLoader,
  private val formatter: app.platform.DateFormatter,
  private val iblLoader: SceneLoader,
  private val scope: kotlinx.coroutines.CoroutineScope,
  private val coroutineContext: CoroutineContext
) : ItemViewDelegate<ShopListItem, ShopItemViewHolder>(ShopListItem.ShopDetailsHeader::class.java) {

  /**
   * View type 16 identifies the details header among the adapter's delegates.
   */
  override fun getViewType() = 16

  override fun createViewHolder(
    adapter: BaseRecyclerViewAdapter<*, *>,
    parent: RecyclerView
  ): BaseViewHolder<*> {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.item_list_shop_details_header, parent, false
    )
    val binding = ItemShopDetailsHeaderBinding.bind(view)
    return ShopItemDetailsHeaderViewHolder(
      binding,
      presenter,
      formatter,
      iblLoader,
      scope,
      coroutineContext,
      adapter as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    )
  }

  override fun areContentsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
    val old = oldItem as ShopListItem.ShopDetailsHeader
    val new = newItem as ShopListItem.ShopDetailsHeader
    // Any difference in NFT, outfit or enableCheckout counts as changed content.
    return old.NFTDto == new.NFTDto && old.outfit == new.outfit && old.enableCheckout == new.enableCheckout
  }

  override fun areItemsTheSame(oldItem: ShopListItem, newItem: ShopListItem): Boolean {
    val old = oldItem as ShopListItem.ShopDetailsHeader
    val new = newItem as ShopListItem.ShopDetailsHeader
    return old.NFTDto.id == new.NFTDto.id
  }

  /**
   * Example: only enableCheckout flips from false to true, so NFT and outfit match and the
   * checkout-update key is returned; a changed outfit returns the full header-update key.
   */
  override fun getChangePayload(oldItem: ShopListItem, newItem: ShopListItem): Any {
    val old = oldItem as ShopListItem.ShopDetailsHeader
    val new = newItem as ShopListItem.ShopDetailsHeader
    return if (old.NFTDto == new.NFTDto && old.outfit == new.outfit) {
      "com.rensafen.tfc.components.home.shop.ShopItemDetailsHeaderViewHolderFactory.SHOP_ITEM_HEADER_CHECKOUT_UPDATE"
    } else {
      "com.rensafen.tfc.components.home.shop.ShopItemDetailsHeaderViewHolderFactory.SHOP_ITEM_HEADER_UPDATE"
    }
  }

  override fun onViewDetachedFromWindow(viewHolder: ShopItemViewHolder) {
    val holder = viewHolder as ShopItemDetailsHeaderViewHolder
    super.onViewDetachedFromWindow(holder)
    // Release runs after the base detach handling, for every detached header view.
    holder.releaseResources()
  }
}
