/*
 * Maps categories to list items, which are published through the flow rather than returned.
 */
package shop.category

import app.model.item.ShopCategory
import kotlinx.coroutines.flow.Flow
import shop.ShopListItem

interface ShopCategoryUiItemMapper {
    fun getUiItemsFlow(): Flow<List<ShopListItem>>

    suspend fun mapToUiItems(categories: List<ShopCategory>)
}
