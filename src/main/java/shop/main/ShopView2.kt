/*
 * View contract for the shop screen: loading, error, empty and content states, plus
 * category-change subscription.
 */
package shop.main

import app.error.PresenterContract

interface ShopView2 : PresenterContract<ShopView2, ShopPresenter2> {

  fun showLoading()

  fun hideLoading()

  fun showError()

  fun showEmptyState()

  fun showContent()

  fun subToCategoryChange()

}
