/*
 * Handles the item screen's actions: start, retry, paging, and item, open and sell taps.
 */
package app.useritems

import app.error.PresenterContract
import app.model.item.NftDto

interface UserItemsPresenter : PresenterContract<UserItemsPresenter, UserItemsView> {

  fun onStart()
  fun onRetry()
  fun onLoadMore()
  fun onItemClicked(item: NftDto)
  fun onOpenClicked(item: NftDto)
  fun onSellClicked()
}
