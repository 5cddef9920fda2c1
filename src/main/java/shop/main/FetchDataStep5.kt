package shop.main

class FetchDataStep5<T, P : ShopPresenter<T, P, V>, V : ShopView<T, V, P>>(
    private val presenter: BaseShopPresenter<T, P, V>
) {

    suspend fun invokeSuspend(): Any? {
        // Always requests the first page, index 0, like FetchDataStep3.
        return presenter.fetchPage(0)
    }
}
