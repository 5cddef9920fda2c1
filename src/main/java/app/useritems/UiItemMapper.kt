package app.useritems

import app.model.item.NftDto
import mv.n1_2
import shop.ShopListItem

interface UiItemMapper {
  /**
   * Suspends while mapping; reset and loading are passed through unchanged from the view.
   */
  suspend fun mapItems(items: List<NftDto>, total: Int, reset: Boolean, loading: Boolean)
  fun uiItems(): n1_2<List<ShopListItem>>
}
