/*
 * Repository for shop categories backed only by a remote source; its nested query type tells that
 * source which subcategory endpoint to call.
 */
package app.shop.remote

import app.model.item.ShopCategory
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class ShopCategoryRepository(
    shopCategoryRemoteDataSource: RetrofitDataSourceBase<ShopCategory>
) : BaseRepository<ShopCategory>(null, shopCategoryRemoteDataSource, null) {
    sealed class ShopCategoryQueryParam {
        object AllSubcategoriesQuery : ShopCategoryQueryParam()
        /**
         * Free is a data class rather than an object because it carries the gender flag used to
         * choose between the male and female endpoints.
         */
        data class Free(val isMale: Boolean) : ShopCategoryQueryParam()
        object ShopQuery : ShopCategoryQueryParam()
    }
}
