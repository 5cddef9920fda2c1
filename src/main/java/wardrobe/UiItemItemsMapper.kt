/*
 * Builds wardrobe item lists for items or outfits on the given coroutine context and publishes
 * each result by replacing the state flow's value.
 */
package wardrobe

import app.model.item.NftDto
import app.model.item.Outfit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class UiItemItemsMapper(
    private val coroutineContext: CoroutineContext
) : WardrobeDataSource {

    private val items =
        MutableStateFlow<List<WardrobeItem>?>(emptyList())

    override val uiItems: MutableStateFlow<List<WardrobeItem>?>
        get() = items

    override suspend fun mapItems(
        nfts: List<NftDto>?, disposal: Boolean
    )
    {
        items.value = withContext(coroutineContext) {
            val list = ArrayList<WardrobeItem>()
            // An empty or missing list yields a single shop-more entry, except in disposal mode,
            // where it yields an empty list.
            if (nfts.isNullOrEmpty() && !disposal) {
                list.add(WardrobeItem.ShopMoreItem)
            } else {
                nfts?.apply {
                    list.addAll(map(WardrobeItem::NftItem))
                }
            }
            list
        }
    }

    override suspend fun mapOutfits(outfits: List<Outfit>?) {
        items.value = withContext(coroutineContext) {
            mutableListOf<WardrobeItem>().apply {
                add(
                    WardrobeItem.AddItem(
                        (outfits?.size ?: 0) < 5
                    )
                )
                outfits?.apply {
                    addAll(map(WardrobeItem::OutfitItem))
                }
            }
        }
    }
}
