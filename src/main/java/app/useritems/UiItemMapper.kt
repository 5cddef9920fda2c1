/*
 * Turns item batches into list rows and exposes them as a state flow for the screen to collect.
 */
package app.useritems

import app.model.item.NftDto
import kotlinx.coroutines.flow.StateFlow
import shop.ShopListItem

interface UiItemMapper {
  suspend fun mapItems(items: List<NftDto>, total: Int, reset: Boolean, loading: Boolean)
  fun uiItems(): StateFlow<List<ShopListItem>>
}
