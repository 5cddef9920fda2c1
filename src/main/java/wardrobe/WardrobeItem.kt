/*
 * Closed set of the row kinds the wardrobe lists show. Binder factories choose rows by subclass,
 * as the NFT and outfit factories do for NftItem and OutfitItem.
 */
package wardrobe

import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory

sealed class WardrobeItem {
    data class NftItem(val item: NftDto) : WardrobeItem()
    data class SubCategoryItem(val subCategory: ShopSubCategory) : WardrobeItem()
    data class CategoryItem(val category: ShopCategory) : WardrobeItem()
    data class AddItem(val enable: Boolean = false) : WardrobeItem()
    object OutfitsItem : WardrobeItem()
    object ShopItem : WardrobeItem()
    data class OutfitItem(val outfit: Outfit) : WardrobeItem()
    object ShopMoreItem : WardrobeItem()
}
