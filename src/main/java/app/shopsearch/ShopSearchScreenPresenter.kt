/*
 * Contract that receives a User result and can be reset.
 */
package app.shopsearch

import app.error.MvpView
import app.user3.User

interface ShopSearchScreenPresenter: MvpView<ShopSearchScreenPresenter, ShopSearchScreen> {
    fun onResult(user: User)
    fun reset()
}
