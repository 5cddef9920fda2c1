/*
 * Turns search results into list rows and publishes them through a StateFlow. processItems
 * rebuilds the whole list, and loadMoreItems appends to the current one. Both run in the injected
 * coroutine context.
 */
package app.shopsearch

import app.model.item.NftDto
import app.user3.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import shop.ShopListItem

class ShopSearchItemsUiMapper(private val coroutineContext: CoroutineContext) : ShopSearchUiMapper {

    override fun getItemsFlow(): StateFlow<List<ShopListItem>> {
        return items
    }

    private val items = MutableStateFlow(emptyList<ShopListItem>())

    override suspend fun processItems(user: User?, nfts: List<NftDto>) {
        withContext(coroutineContext) {
            // The header reads query at call time, so setQuery must run first. For query "cat" and
            // 3 items, the rows are the header("cat", 3) followed by 3 sub items.
            val newList = mutableListOf<ShopListItem>(ShopListItem.ShopFilterSearchHeader(query, nfts.size))
            newList.addAll(nfts.map { ShopListItem.ShopSubItem(NFTDto = it) })
            // With no results the list is the header with count 0, then the Empty row.
            if (nfts.isEmpty()) {
                newList.add(ShopListItem.Empty)
            }
            items.value = newList
        }
    }

    override suspend fun loadMoreItems(nfts: List<NftDto>) {
        withContext(coroutineContext) {
            // Appends to the current value without updating the header count or removing an Empty
            // row.
            val loadedItems = items.value
            val newList = loadedItems.toMutableList()
            newList.addAll(nfts.map { ShopListItem.ShopSubItem(NFTDto = it) })
            items.value = newList
        }
    }

    /**
     * Empty until setQuery runs, and the header shows it as given.
     */
    var query: String = ""
}
