/*
 * Requests page 0 from the presenter's fetchPage and returns that flow of item list results
 * unchanged.
 */
package shop.main

import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow

class FetchDataStep5<T : Any, P : ShopPresenter<T, P, V>, V : ShopView<T, V, P>>(
    private val presenter: BaseShopPresenter<T, P, V>
) {

    suspend fun invokeSuspend(): Flow<Result<List<T>>> {
        return presenter.fetchPage(0)
    }
}
