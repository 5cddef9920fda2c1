/*
 * Lets the presenter display item batches and ask the screen to open a url, shop details or a bag.
 */
package app.useritems

import app.error.MvpView
import app.model.item.NftDto

interface UserItemsView : MvpView<UserItemsView, UserItemsPresenter> {

  fun openUrl(url: String)
  fun openShopDetails(shopItemId: Long)
  fun openBag(item: NftDto)
  fun showItems(items: ArrayList<NftDto>, total: Int, reset: Boolean, loading: Boolean)
}
