/*
 * Loads a single shop subcategory by id: get accepts only a LongValueQuery, converts its value
 * with toLong and emits one Result from safeApiCall around the item-subcategories request.
 */
package app.shop.remote

import app.model.item.ShopSubCategory
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path

class ShopSubcategoryRemoteDataSource(
    private val shopSubcategoryApi: ShopSubcategoryApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<ShopSubCategory>(retrofitRequestHandler) {

    override fun get(queryParam: QueryParam): Flow<Result<ShopSubCategory>> = flow {
        if (queryParam is QueryParam.LongValueQuery) {
            emit(
                safeApiCall {
                    shopSubcategoryApi.getSubcategory(queryParam.value.toLong())
                }
            )
        } else {
            // Any other query type throws UnsupportedOperationException when the flow is
            // collected, before any request is sent.
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
    }

    interface ShopSubcategoryApi {

        /**
         * The subcategory id fills the path segment, so id 12 requests item-subcategories/12
         * relative to the Retrofit base URL.
         */
        @GET("item-subcategories/{subCatId}")
        suspend fun getSubcategory(@Path("subCatId") subCatId: Long): ShopSubCategory
    }
}
