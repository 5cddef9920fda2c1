/*
 * Turns NftDto lists into ShopListItem rows and publishes them through a StateFlow. processItems
 * builds a full screen: a header, a filter header, the items, and an Empty row when there are
 * none. loadMoreItems appends further items. The header reads title when processItems runs, so
 * setTitle must be called before it.
 */
package shopitems

import app.model.item.NftDto
import app.user3.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import shop.ShopListItem

/**
 * Models [ShopListItem]
 */
class ShopItemsScreenUiMapper(
    private val coroutineContext: CoroutineContext
) : ShopItemsView {

    /**
     * Each update assigns a new list instead of changing the old one, so collectors receive a new
     * value.
     */
    private val uiItems = MutableStateFlow<List<ShopListItem>>(emptyList())
    private var title = ""
    override fun getItemsFlow(): MutableStateFlow<List<ShopListItem>> {
        return uiItems
    }

    override suspend fun loadMoreItems(items: List<NftDto>) {
        withContext(coroutineContext) {
            // Example: [header, filter(2), A, B] plus [C] becomes [header, filter(2), A, B, C].
            // The filter count is left as it was.
            val currentList = uiItems.value.toMutableList()
            val list: List<ShopListItem.ShopSubItem> = items.map { item ->
                ShopListItem.ShopSubItem(item)
            }
            currentList.addAll(list)
            uiItems.value = currentList
        }
    }

    override suspend fun processItems(user: User?, items: List<NftDto>) {
        withContext(coroutineContext) {
            val list: MutableList<ShopListItem> = mutableListOf(
                ShopListItem.ShopHeader(
                    title,
                    true,
                    user
                )
            )
            // The count is the size of this batch only.
            list.add(ShopListItem.ShopFilterHeader(items.size))
            list.addAll(
                items.map { item ->
                    ShopListItem.ShopSubItem(item)
                }
            )
            // With 0 items, the result is header, filter(0), Empty.
            if (items.isEmpty())
                list.add(ShopListItem.Empty)

            uiItems.value = list
        }
    }

    override fun setTitle(number: String) {
        title = number
    }
}
