/*
 * Fetches shop landing items over HTTP: getAll pages through the shops endpoint and get loads one
 * shop by id, each emitting a single Result produced by safeApiCall around the matching
 * ShopLandingItemApi call. Both flows are cold, so the query type is checked only when they are
 * collected.
 */
package app.shop.remote

import app.model.item.ShopLandingItem
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ShopLandingItemRemoteDataSource(
    private val shopLandingItemApi: ShopLandingItemApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<ShopLandingItem>(retrofitRequestHandler) {


    override fun getAll(queryParam: QueryParam): Flow<Result<List<ShopLandingItem>>> = flow {
        if (queryParam is QueryParam.PageQuery) {
            emit(
                safeApiCall {
                    shopLandingItemApi.getShops(queryParam.page, queryParam.size)
                }
            )
        } else {
            // Any other QueryParam makes collection fail with an IllegalStateException, since
            // error() throws it.
            error("$queryParam not supported")
        }
    }

    override fun get(queryParam: QueryParam): Flow<Result<ShopLandingItem>> = flow {
        if (queryParam is QueryParam.LongValueQuery) {
            emit(
                safeApiCall {
                    // The query value goes through toLong to become the shopId path segment.
                    shopLandingItemApi.getShop(queryParam.value.toLong())
                }
            )
        } else {
            // Params that are not a LongValueQuery throw on collection, before any request is
            // sent.
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
    }

    interface ShopLandingItemApi {

        @GET("shops")
        suspend fun getShops(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<ShopLandingItem>

        @GET("shops/{shopId}")
        suspend fun getShop(
            @Path("shopId") shopId: Long
        ): ShopLandingItem

    }

}
