/*
 * Contract used by BaseShopFragment: items go in through the suspend methods, and display rows
 * come out via getItemsFlow.
 */
package shop.main

import app.user3.User
import kotlinx.coroutines.flow.StateFlow
import shop.ShopListItem

interface ShopDataSource<T> {
    fun getItemsFlow(): StateFlow<List<ShopListItem>>

    suspend fun loadMoreItems(items: List<T>)

    suspend fun processItems(user: User?, newItems: List<T>)
}
