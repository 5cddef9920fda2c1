package shop.main

class FetchDataStep2<T, P : ShopPresenter<T, P, V>, V : ShopView<T, V, P>>(
    private val presenter: BaseShopPresenter<T, P, V>
) {

    /**
     * Fetches the current user from the presenter's user service.
     */
    suspend fun invokeSuspend(): Any? {
        return presenter.userService.getUser()
    }
}
