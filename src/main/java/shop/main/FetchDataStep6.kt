/*
 * Keeps the user given at construction and applies any item list passed in together with it.
 */
package shop.main

import app.user3.User

class FetchDataStep6<T : Any, P : ShopPresenter<T, P, V>, V : ShopView<T, V, P>>(
    private val presenter: BaseShopPresenter<T, P, V>,
    private val user: User
) {

    fun invokeSuspend(moreItems: List<T>) {
        presenter.applyLoadedData(user, moreItems)
    }
}
