/*
 * Publishes wardrobe rows as a StateFlow, alongside two mappers that each accept a nullable
 * category list.
 */
package wardrobe

import app.model.item.ShopCategory
import kotlinx.coroutines.flow.StateFlow

interface WardrobeDataObserver {
    val uiItems: StateFlow<List<WardrobeItem>>
    fun map(categories: List<ShopCategory>?)
    fun mapWithShopOutfitItem(categories: List<ShopCategory>?)
}
