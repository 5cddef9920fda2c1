/*
 * Turns a nullable list of shop categories into wardrobe items held in one state flow, either as
 * category entries alone or framed by fixed entries.
 */
package wardrobe

import kotlinx.coroutines.flow.MutableStateFlow
import app.model.item.ShopCategory

class CatUiItemMapperImpl : WardrobeDataObserver {

    private val items =
        MutableStateFlow<List<WardrobeItem>>(emptyList())

    override val uiItems: MutableStateFlow<List<WardrobeItem>>
        get() = items

    override fun map(categories: List<ShopCategory>?) {
        uiItems.value = categories.orEmpty()
            .map(WardrobeItem::CategoryItem)
    }

    override fun mapWithShopOutfitItem(categories: List<ShopCategory>?) {
        uiItems.value = mutableListOf<WardrobeItem>().apply {
            addAll(categories
            .orEmpty()
            .map(WardrobeItem::CategoryItem))

            // Inserted at index 0 after the categories are added, so two categories give the order
            // outfits, category, category, shop.
            add(0, WardrobeItem.OutfitsItem)
            add(WardrobeItem.ShopItem)
        }
    }
}
