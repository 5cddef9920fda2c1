/*
 * Builds list rows for a user's items and publishes them through a read-only StateFlow. Each
 * mapItems call replaces the previous list with a header carrying totalSize, followed by one row
 * per item. Rows are BagItem when isBag is set and ShopSubItem otherwise.
 */
package app.useritems

import app.model.item.NftDto
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shop.ShopListItem

class UserItemsUiMapper(private val coroutineContext: CoroutineContext) : UiItemMapper {

    private val itemsState = MutableStateFlow<List<ShopListItem>>(listOf())
    /**
     * Read-only view of itemsState, so only mapItems can change the list.
     */
    private val items: StateFlow<List<ShopListItem>> = itemsState

    override fun uiItems(): StateFlow<List<ShopListItem>> {
        return items
    }

    override suspend fun mapItems(
        items2: List<NftDto>,
        totalSize: Int,
        isThisUser: Boolean,
        isBag: Boolean
    ) {
                // For totalSize 12, two items and isBag false, the rows are ItemsHeader(12) plus
                // two ShopSubItem rows. An empty input yields the header alone, with no Empty row.
                val newList = arrayListOf<ShopListItem>(ShopListItem.ItemsHeader(totalSize))
                if (items2 != null) {
                    if (!isBag) {
                        newList.addAll(items2.map { ShopListItem.ShopSubItem(NFTDto = it, isThisUser = isThisUser) })
                    } else {
                        newList.addAll(items2.map { ShopListItem.BagItem(it, isThisUser) })
                    }
                }
                // Assigns a new list each time, so StateFlow collectors see every change.
                itemsState.value = newList
    }
}
