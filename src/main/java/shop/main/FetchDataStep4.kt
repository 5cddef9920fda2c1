/*
 * Unpacks a user and item list pair into the presenter's applyLoadedData, user first.
 */
package shop.main

import app.user3.User

class FetchDataStep4<T : Any, P : ShopPresenter<T, P, V>, V : ShopView<T, V, P>>(
    private val presenter: BaseShopPresenter<T, P, V>
) {

    fun invokeSuspend(result: Pair<User, List<T>>) {
        presenter.applyLoadedData(result.first, result.second)
    }
}
