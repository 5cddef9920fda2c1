/*
 * Builds the ShopListItem rows for the shop details screen and publishes them through a
 * MutableStateFlow. mapLoadedItems replaces the whole list, mapMoreItems appends history rows to
 * the current list, and mapCheckoutEnabled rewrites only the header's checkout flag. Each list is
 * built on the injected coroutine context, and a new list is assigned rather than the old one
 * being mutated. Because of this, mapLoadedItems has to run first for the other two calls to have
 * rows to extend.
 */
package shop.details

import android.content.Context
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopItemNftHistory
import app.user3.User
import com.rensafen.tfc.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import shop.ShopListItem
import kotlin.coroutines.CoroutineContext

class ShopDetailsUiItemsMapper(
    private val context: Context,
    private val coroutineContext: CoroutineContext
): UiItemMapper {
    private val uiItemsState: MutableStateFlow<List<ShopListItem>> = MutableStateFlow(emptyList())
    override fun getUiItems(): MutableStateFlow<List<ShopListItem>> = uiItemsState

    override suspend fun mapLoadedItems(user: User?, nft: NftDto?, outfit: Outfit?, transactionList: List<ShopItemNftHistory>?) {
        // The list is built fully inside withContext and assigned once, so collectors never see a
        // half-built list.
        uiItemsState.value = withContext(coroutineContext) {
            val items: MutableList<ShopListItem> = mutableListOf()

            // A non-null nft needs a non-null user, or the header throws. Rows come in this order:
            // header, about, ability, required items, chain.
            nft?.let { nft ->
                val headerItem = ShopListItem.ShopDetailsHeader(user!!, nft, outfit, true)
                items.add(headerItem)

                nft.description?.let {
                    items.add(ShopListItem.ShopDetailsAbout(nft))
                }

                nft.itemAbility?.let {
                    items.add(ShopListItem.ShopDetailsSuperpowerAbility(it))
                }

                nft.requiredItems?.let { requiredItems ->
                    if (requiredItems.isNotEmpty()) {
                        items.add(ShopListItem.ShopDetailsRequiredItems(requiredItems))
                    }
                }

                items.add(ShopListItem.ShopDetailsChain(nft))
            }

            transactionList?.let {
                // The separator is added only for a non-empty list. An empty list adds nothing,
                // and a null list skips the whole block.
                if (transactionList.isNotEmpty()) {
                    items.add(ShopListItem.ShopDetailsTagSeparator(context.getString(R.string.text_shop_details_nft_history)))
                }

                items.addAll(
                    transactionList.map {
                        ShopListItem.ShopNftHistory(it, nft?.creator)
                    }
                )
            }

            items
        }
    }

    override suspend fun mapMoreItems(transactionList: List<ShopItemNftHistory>?, nft: NftDto?) {
        uiItemsState.value = withContext(coroutineContext) {
            // Appends to the current rows without another separator. For example, 5 loaded rows
            // plus 2 new transactions give 7 rows.
            val items: MutableList<ShopListItem> = getUiItems().value.toMutableList()

            transactionList?.let {
                items.addAll(
                    transactionList.map {
                        ShopListItem.ShopNftHistory(it, nft?.creator)
                    }
                )
            }
            items
        }
    }

    override suspend fun mapCheckoutEnabled(checkoutBtnEnabled: Boolean) {
        uiItemsState.value = withContext(coroutineContext) {
            val items: MutableList<ShopListItem> = getUiItems().value.toMutableList()
            // Only the first header is replaced, at the same index, with its other fields kept. If
            // there is no header, the list is reassigned unchanged.
            items.find { it is ShopListItem.ShopDetailsHeader }?.let { oldHeader ->
                val index = items.indexOf(oldHeader)
                val header = oldHeader as ShopListItem.ShopDetailsHeader
                items[index] = ShopListItem.ShopDetailsHeader(header.user, header.NFTDto, header.outfit, checkoutBtnEnabled)
            }
            items
        }
    }
}
