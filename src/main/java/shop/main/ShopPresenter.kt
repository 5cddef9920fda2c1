/*
 * Presenter side of the shop pair; BaseShopFragment forwards user actions to these callbacks.
 */
package shop.main

import app.error.PresenterContract

interface ShopPresenter <T, P: ShopPresenter<T, P, V>, V: ShopView<T, V, P>> : PresenterContract<P, V> {

    fun onDirectionClicked()

    fun onItemClicked(item: T)

    fun onRetry()

    fun onLoadMore()

    fun onBalanceClicked()
}
