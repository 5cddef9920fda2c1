package shop.main

class FetchDataStep3<T, P : ShopPresenter<T, P, V>, V : ShopView<T, V, P>>(
    private val presenter: BaseShopPresenter<T, P, V>
) {

    suspend fun invokeSuspend(): Any? {
        // Always requests the first page, index 0.
        return presenter.fetchPage(0)
    }
}
