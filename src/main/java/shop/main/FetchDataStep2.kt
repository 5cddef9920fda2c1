/*
 * Lets a fetch step request the user profile flow from the presenter's userService.
 */
package shop.main

import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow

class FetchDataStep2<T : Any, P : ShopPresenter<T, P, V>, V : ShopView<T, V, P>>(
    private val presenter: BaseShopPresenter<T, P, V>
) {

    suspend fun invokeSuspend(): Flow<Result<User>> {
        return presenter.userService.getUserProfile()
    }
}
