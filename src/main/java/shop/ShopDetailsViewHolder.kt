/*
 * Fills the chain-details row of the shop list from a ShopDetailsChain item. Limited supply and
 * items left are shown as formatted numbers, followed by the creator, IPFS CID, contract and
 * blockchain rows. Each of these is a title and value pair from the row binding. The IPFS CID and
 * contract rows get click listeners once in init, and these route through the adapter.
 */
package shop

import android.view.View
import app.challenge.requirements.AdapterClickListener
import app.playerprofile.AdapterClickListener as ViewHolderClickListener
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.ui.binding.ItemListShopDetailsBinding
import views.setTextRes
import com.rensafen.tfc.R

internal class ShopDetailsViewHolder(
    private val binding: ItemListShopDetailsBinding,
    adapter: BaseRecyclerViewAdapter<*, *>,
) : ShopItemViewHolder(adapter, binding.root) {

    override fun bind(item: ShopListItem) {
        // Any other ShopListItem leaves the views untouched.
        if(item is ShopListItem.ShopDetailsChain) {
            val nft = item.NFTDto
            val seriesEditions: Long = nft.seriesEditions
            val limitedSupply = binding.limitedSupply
            limitedSupply.root.visibility = View.VISIBLE
            limitedSupply.root.background = null
            limitedSupply.textViewTitle.setTextRes(R.string.text_shop_details_limited_supply)
            limitedSupply.textViewValue.text = NumberFormatter.formatNumber(seriesEditions)
            val available: Int = nft.available
            val itemsLeft = binding.itemsLeft
            itemsLeft.root.visibility = View.VISIBLE
            itemsLeft.root.background = null
            itemsLeft.textViewTitle.setTextRes(R.string.text_shop_detials_items_left)
            itemsLeft.textViewValue.text = NumberFormatter.formatNumber(available)
            // When creator is null, the created-by row is not changed, so its visibility and text
            // stay as the layout or an earlier bind left them.
            val creator: String? = nft.creator
            if(creator != null) {
                val createdBy = binding.createdBy
                createdBy.root.visibility = View.VISIBLE
                createdBy.root.background = null
                createdBy.textViewTitle.setTextRes(R.string.text_shop_details_created_by)
                createdBy.textViewValue.text = creator
            }

            val ipfsCid: String? = nft.ipfsCid
            // A null or empty CID leaves the row unchanged; an empty string, for example, fails
            // the length check.
            if(ipfsCid != null && ipfsCid.length > 0) {
                binding.ipfsCid.root.visibility = View.VISIBLE
                binding.ipfsCid.textViewTitle.setTextRes(R.string.text_shop_details_ipfs_cid)
                binding.ipfsCid.textViewValue.text = ipfsCid
            }

            binding.contract.root.visibility = View.VISIBLE
            binding.contract.textViewTitle.setTextRes(R.string.text_shop_details_contract)
            // The contract value is fixed text and is not read from the NFT.
            binding.contract.textViewValue.text = "0x0000000000000000"
            binding.blockChain.root.visibility = View.VISIBLE
            binding.blockChain.root.background = null
            binding.blockChain.textViewTitle.setTextRes(R.string.text_shop_details_block_chain)
            // Both the title and the value come from string resources, so this row does not depend
            // on the item.
            binding.blockChain.textViewValue.setTextRes(R.string.text_shop_details_flow)
        }

    }

    init {
        // Each listener gets this holder, the adapter and a number: 6 for the CID row and 4 for
        // the contract row.
        binding.ipfsCid.root.setOnClickListener(AdapterClickListener(this, 6, adapter))
        binding.contract.root.setOnClickListener(ViewHolderClickListener(this, adapter, 4))
    }

    companion object {
        @JvmField
        val defaultValue: Int = 0
    }
}
