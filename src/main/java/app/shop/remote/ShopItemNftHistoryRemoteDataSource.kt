/*
 * Fetches paged NFT history lists from a Retrofit API. getAll picks the endpoint by QueryParam
 * subtype, runs the suspend call through the inherited execute, and emits that single Result; any
 * other query kind fails.
 */
package app.shop.remote

import app.model.item.ShopItemNftHistory
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ShopItemNftHistoryRemoteDataSource(
    private val shopItemNftHistoryApi: ShopItemNftHistoryApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<ShopItemNftHistory>(retrofitRequestHandler) {

    /**
     * The flow is cold, so nothing is requested until collection, and each collection makes one
     * request and emits once.
     */
    override fun getAll(queryParam: QueryParam): Flow<Result<List<ShopItemNftHistory>>> =
        flow {
            when (queryParam) {
                is QueryParam.PageQuery -> emit(execute {
                    shopItemNftHistoryApi.getNftHistories(
                        queryParam.page,
                        queryParam.size
                    )
                })
                is QueryParam.LongValueQuery -> emit(execute {
                    shopItemNftHistoryApi.getNftHistoriesByItem(
                        queryParam.value,
                        queryParam.page,
                        queryParam.size
                    )
                })
                else -> {
                    // Thrown inside the flow builder, so the error reaches the collector, not the
                    // caller of getAll.
                    throw IllegalStateException("$queryParam is not supported")
                }
            }
        }

    interface ShopItemNftHistoryApi {
        @GET(value = "nft-histories")
        suspend fun getNftHistories(
            @Query("page")
            page: Int,
            @Query("size")
            size: Int
        ): List<ShopItemNftHistory>

        /**
         * Item 42, page 0, size 20 becomes nft-histories/item/42?page=0&size=20 relative to the
         * base URL.
         */
        @GET(value = "nft-histories/item/{itemId}")
        suspend fun getNftHistoriesByItem(
            @Path("itemId")
            itemId: Long,
            @Query("page")
            page: Int,
            @Query("size")
            size: Int
        ): List<ShopItemNftHistory>
    }
}
