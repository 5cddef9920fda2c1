package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The shop details' chain-info row (item_list_shop_details_chain_info) as the binding its holder
 * reads, from the cells in the order the row's delegate finds them; the token id cell holds the
 * IPFS content id.
 */
fun ShopDetailsChainInfoBinding(
    root: ConstraintLayout,
    blockChain: CellShopDetailsBinding,
    contract: CellShopDetailsBinding,
    createdBy: CellShopDetailsBinding,
    itemsLeft: CellShopDetailsBinding,
    limitedSupply: CellShopDetailsBinding,
    tokenId: CellShopDetailsBinding
) = ItemListShopDetailsBinding(root, limitedSupply, itemsLeft, createdBy, tokenId, contract, blockChain)
