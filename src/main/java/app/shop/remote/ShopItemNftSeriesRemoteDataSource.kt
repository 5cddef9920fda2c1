/*
 * Fetches NFT series for shop items from a Retrofit API. getAll returns one page of series for an
 * item id, and get returns a single series by its id. Both accept only LongValueQuery, whose value
 * fills the URL path, and each collection emits one Result from the inherited execute.
 */
package app.shop.remote

import app.model.item.ShopNftSeries
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ShopItemNftSeriesRemoteDataSource(
    private val nftItemSeriesApiShop: ShopItemNftSeriesApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<ShopNftSeries>(retrofitRequestHandler) {

    /**
     * Here the LongValueQuery value is the item id, and its page and size become query parameters.
     */
    override fun getAll(queryParam: QueryParam): Flow<Result<List<ShopNftSeries>>> =
        flow {
            when (queryParam) {
                is QueryParam.LongValueQuery -> emit(execute {
                    nftItemSeriesApiShop.getNftsByItem(
                        queryParam.value,
                        queryParam.page,
                        queryParam.size
                    )
                })
                else -> {
                    // Throwing inside flow means the failure appears when the flow is collected,
                    // not when getAll is called.
                    throw IllegalStateException("$queryParam is not supported")
                }
            }

        }

    /**
     * Here the value is the NFT id itself, and the query's page and size are ignored.
     */
    override fun get(queryParam: QueryParam): Flow<Result<ShopNftSeries>> =
        flow {
            when (queryParam) {
                is QueryParam.LongValueQuery
                -> emit(execute { nftItemSeriesApiShop.getNft(queryParam.value) })
                else -> {
                    throw IllegalStateException("$queryParam is not supported")
                }
            }
        }

    interface ShopItemNftSeriesApi {

        /**
         * Item 7, page 1, size 10 becomes items/7/nfts?page=1&size=10 relative to the base URL.
         */
        @GET(value = "items/{itemId}/nfts")
        suspend fun getNftsByItem(
            @Path("itemId") itemId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<ShopNftSeries>

        @GET(value = "nfts/{nftId}")
        suspend fun getNft(
            @Path("nftId") nftId: Long
        ): ShopNftSeries
    }
}
