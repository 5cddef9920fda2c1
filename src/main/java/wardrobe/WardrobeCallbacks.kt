/*
 * Pairs an observable list of wardrobe rows with a map call that takes subcategories.
 */
package wardrobe

import app.model.item.ShopSubCategory
import kotlinx.coroutines.flow.StateFlow

interface WardrobeCallbacks {
    val uiItems: StateFlow<List<WardrobeItem>?>

    fun map(subCategories: List<ShopSubCategory>?)
}
