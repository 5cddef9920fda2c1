/*
 * Turns a category list into shop list rows and publishes them through a StateFlow that starts as
 * an empty list.
 */
package shop.category

import app.model.item.ShopCategory
import kotlinx.coroutines.flow.MutableStateFlow
import shop.ShopListItem

class ShopCategoryStoreImpl : ShopCategoryUiItemMapper {
    private val uiItemsFlow = MutableStateFlow(listOf<ShopListItem>())

    override fun getUiItemsFlow(): MutableStateFlow<List<ShopListItem>> = uiItemsFlow

    override suspend fun mapToUiItems(uiItems: List<ShopCategory>) {
        val mutableList = mutableListOf<ShopListItem>()
        // Example: three categories give CategoryHeader(3), Spacer and three Category rows, five
        // items in all; an empty input still yields the header and the spacer.
        mutableList.add(ShopListItem.CategoryHeader(uiItems.size))
        mutableList.add(ShopListItem.Spacer)
        mutableList.addAll(uiItems.map { ShopListItem.Category(it) })

        uiItemsFlow.value = mutableList
    }
}
