/*
 * Presenter contract for the shop screen: navigation, retry, refresh and view lifecycle callbacks.
 */
package shop.main

import app.error.MvpView
import app.model.item.ShopLandingItem
import app.model.item.ShopSubCategory

interface ShopPresenter2 : MvpView<ShopPresenter2, ShopView2> {

  fun openProduct(item: ShopLandingItem)

  fun openCart(shopType: ShopSubCategory?)

  fun navigateBack()

  fun retry()

  fun refreshContent()

  fun onViewReady()

  fun onViewPaused()

}
