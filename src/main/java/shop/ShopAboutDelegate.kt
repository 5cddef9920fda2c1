/*
 * Lets a recycler adapter build and diff the shop's about row. It inflates
 * ItemListShopAboutBinding into a ShopViewHolder under view type 20. Two rows count as the same
 * item when their nftDto values are equal, and as having the same contents when those nftDto
 * values share an id.
 */
package shop

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.ItemListShopAboutBinding
import shop.ShopViewHolder as ShopAboutViewHolder

internal class ShopAboutDelegate : ItemViewDelegate<ShopListItem.ShopDetailsAbout, ShopAboutViewHolder>(ShopListItem.ShopDetailsAbout::class.java) {
    public override fun getViewType(): Int
    = 20
    public override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>,
            parent: RecyclerView): ShopAboutViewHolder {
        ItemListShopAboutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false).let {
            // The holder receives the adapter typed as one holding ShopListItem rows with
            // ShopItemViewHolder holders.
            return ShopAboutViewHolder(it, adapter as BaseRecyclerViewAdapter<ShopListItem, out ShopItemViewHolder>)
        }
    }

    override fun areItemsTheSame(oldItem: ShopListItem.ShopDetailsAbout,
            newItem: ShopListItem.ShopDetailsAbout): kotlin.Boolean = oldItem.nftDto ==
        newItem.nftDto

    override fun areContentsTheSame(oldItem: ShopListItem.ShopDetailsAbout,
            newItem: ShopListItem.ShopDetailsAbout): kotlin.Boolean = oldItem.nftDto.id ==
        newItem.nftDto.id
}
