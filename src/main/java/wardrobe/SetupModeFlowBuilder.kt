/*
 * Requests shop categories from the presenter's repository as one query: free categories filtered
 * by the presenter's isMale flag, page 0, limit 5000, starting at level 2.
 */
package wardrobe

import app.repository.QueryParam
import app.shop.remote.ShopCategoryQueryParam

private class SetupModeFlowBuilder(private val presenter: WardrobePresenter) {

    suspend fun build() =
        presenter.shopCategoryRepository.getAll(
            QueryParam.SingleItemQuery(
                setQuery = ShopCategoryQueryParam.FreeQuery(presenter.isMale),
                page = 0, limit = 5000, levelFrom = 2
            )
        )
}
