/*
 * Builds the chain-info block of an item's details for ShopListItem.ShopDetailsChain under view
 * type 17. createViewHolder looks up six cell children in a fixed order and wraps each in a cell
 * binding, then checks that text_view exists. It joins the six cells into a
 * ShopDetailsChainInfoBinding for a ShopDetailsViewHolder. Every lookup that fails falls through
 * to a single exception naming the first missing child.
 */
package shop

import android.support.v4.media.d_2
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ShopDetailsChainInfoBinding
import com.rensafen.tfc.R
import app.ui.binding.CellShopDetailsBinding as DropPopularBinding

class ChainInfoDelegate : ItemViewDelegate<ShopListItem.ShopDetailsChain, BaseViewHolder<*>>(ShopListItem.ShopDetailsChain::class.java) {

    /**
     * Two rows are the same item only when their whole NFTDto values are equal.
     */
    override fun areItemsTheSame(oldItem: ShopListItem.ShopDetailsChain, newItem: ShopListItem.ShopDetailsChain) = oldItem.NFTDto == newItem.NFTDto

    /**
     * Content equality looks at the DTO id alone.
     */
    override fun areContentsTheSame(oldItem: ShopListItem.ShopDetailsChain, newItem: ShopListItem.ShopDetailsChain) = oldItem.NFTDto.id == newItem.NFTDto.id

    override fun getViewType(): Int = 17

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val view = d_2.b(parent, R.layout.item_list_shop_details_chain_info, parent, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.cell_blockchain
        // Before each lookup, missingId is set to the id about to be searched. If that lookup
        // returns null, the throw at the end names it. For example, if cell_blockchain and
        // cell_contract exist but cell_created_by is absent, the message names cell_created_by.
        val blockchainView = ViewBindings.findChildViewById<View>(view, R.id.cell_blockchain)
        if (blockchainView != null) {
            // Each found child is wrapped in the same cell binding type; only its position in the
            // layout tells the six cells apart.
            val blockchainCell = DropPopularBinding.bind(blockchainView)
            missingId = R.id.cell_contract
            val contractView = ViewBindings.findChildViewById<View>(view, R.id.cell_contract)
            if (contractView != null) {
                val contractCell = DropPopularBinding.bind(contractView)
                missingId = R.id.cell_created_by
                val createdByView = ViewBindings.findChildViewById<View>(view, R.id.cell_created_by)
                if (createdByView != null) {
                    val createdByCell = DropPopularBinding.bind(createdByView)
                    missingId = R.id.cell_left_items
                    val leftItemsView = ViewBindings.findChildViewById<View>(view, R.id.cell_left_items)
                    if (leftItemsView != null) {
                        val leftItemsCell = DropPopularBinding.bind(leftItemsView)
                        missingId = R.id.cell_limited_supply
                        val limitedSupplyView = ViewBindings.findChildViewById<View>(view, R.id.cell_limited_supply)
                        if (limitedSupplyView != null) {
                            val limitedSupplyCell = DropPopularBinding.bind(limitedSupplyView)
                            missingId = R.id.cell_token_id
                            val tokenIdView = ViewBindings.findChildViewById<View>(view, R.id.cell_token_id)
                            if (tokenIdView != null) {
                                val tokenIdCell = DropPopularBinding.bind(tokenIdView)
                                missingId = R.id.text_view
                                // text_view is only required to exist. It is not stored in the
                                // binding.
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.text_view) != null) {
                                    val layout = view as ConstraintLayout
                                    // The six cells go into the binding in lookup order:
                                    // blockchain, contract, created by, left items, limited
                                    // supply, token id.
                                    return ShopDetailsViewHolder(
                                        ShopDetailsChainInfoBinding(
                                            layout,
                                            blockchainCell,
                                            contractCell,
                                            createdByCell,
                                            leftItemsCell,
                                            limitedSupplyCell,
                                            tokenIdCell
                                        ),
                                        adapter
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
