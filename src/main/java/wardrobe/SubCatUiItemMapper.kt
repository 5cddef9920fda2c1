/*
 * Turns shop subcategories into SubCategoryItem entries and publishes them through a
 * MutableStateFlow that starts as an empty list.
 */
package wardrobe

import app.model.item.ShopSubCategory
import kotlinx.coroutines.flow.MutableStateFlow

class SubCatUiItemMapper : WardrobeCallbacks {

    override val uiItems = MutableStateFlow<List<WardrobeItem>?>(emptyList())

    /**
     * A null input publishes an empty list, so after any call the value is non-null although the
     * type allows null.
     */
    override fun map(list: List<ShopSubCategory>?) {
        uiItems.value = list?.map {
            WardrobeItem.SubCategoryItem(
                subCategory = it
            )
        } ?: emptyList()
    }
}
