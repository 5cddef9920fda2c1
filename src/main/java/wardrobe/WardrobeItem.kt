package wardrobe

import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopCategory
import app.model.item.ShopSubCategory

/**
 * Each row kind the wardrobe list can show; the stateless rows are singletons.
 */
sealed class WardrobeItem {
    data class WardrobeItems(val NFTDto: NftDto) : WardrobeItem()
    data class WardrobeSubCategory(val shopSubCategory: ShopSubCategory) : WardrobeItem()
    data class WardrobeCategory(val shopCategory: ShopCategory) : WardrobeItem()
    /**
     * Defaults to disabled when no flag is given.
     */
    data class WardrobeAdd(val enable: Boolean = false) : WardrobeItem()
    object LoadingItem : WardrobeItem()
    object EmptyItem : WardrobeItem()
    data class WardrobeItemOutfit(val outfit: Outfit) : WardrobeItem()
    object ErrorItem : WardrobeItem()
}
