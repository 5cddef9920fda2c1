/*
 * Wraps shop and bag-burn HTTP calls in cold flows and passes NftDto queries straight to a
 * repository. Each network method builds a flow that makes its call only when collected, sends it
 * through a request handler and emits the result once. The burn-status method loops instead,
 * emitting statuses until one reports finished. Cancelling a burn goes through the second handler
 * and emits a plain Boolean. The class keeps no mutable state, so calls need no set order.
 */
package app.shop

import app.burn.BagBurnRequestDTO
import app.burn.BagBurnStatus
import androidx.paging.PagingData
import app.model.item.NftDto
import app.retrofit.RemoteRequestHandlerAlt
import app.retrofit.RetrofitRequestHandler
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result as Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

class AppShopItemService(
    val shopItemServiceApi : ShopItemServiceApi,
    val retrofitRequestHandler: RetrofitRequestHandler,
    val retrofitRequestHandler2 : RemoteRequestHandlerAlt,
    private val NFTDtoRepository : BaseRepository<NftDto>
) : ShopItemApi {

    /**
     * This posts to items/buy/{shopItemId}. Each collection sends a new request, and nothing is
     * sent before collection.
     */
    override fun fetchBagNft(shopItemId : Long): Flow<Resource<ShopItemBuyResponse>> = flow {
        emit(retrofitRequestHandler.request {
            shopItemServiceApi.buyShopItem(shopItemId)
        })
    }

    override fun fetchShopItem(requestId: String): Flow<BagBurnStatus> = flow {
        // Poll the burn status every second until the request is finished
        while (true) {
            // Wrapping one request in a flow and taking first() gives exactly the single Resource
            // for this loop pass.
            val bagBurnFlow = flow {
                val result: Resource<BagBurnStatus> = retrofitRequestHandler.request {
                    shopItemServiceApi.getBagBurnStatus(requestId)
                }
                emit(result)
            }

            val response = bagBurnFlow.first()

            // A result that is not Success emits nothing and is retried after the delay, with no
            // limit. For example, statuses unfinished, unfinished, finished give three emissions
            // about two seconds apart, then completion.
            if (response is Resource.Success) {
                val status = response.value
                emit(status)
                if (status.finished) break
            }
            delay(1000)
        }
    }

    override fun areNewItemsAvailable(): Flow<Resource<Boolean>> = flow {
        emit(retrofitRequestHandler.request {
            shopItemServiceApi.getNewItemsAvailable()
        })
    }

    /**
     * These repository methods return the repository's flows unchanged, with no extra handling.
     */
    override fun count(queryParam: QueryParam): Flow<Resource<Long>> {
        return  NFTDtoRepository.count(queryParam)
    }

    override fun getAll(queryParam: QueryParam): Flow<Resource<List<NftDto>>> {
        return  NFTDtoRepository.getAll(queryParam)
    }

    override fun get(queryParam: QueryParam): Flow<Resource<NftDto>> {
        return  NFTDtoRepository.get(queryParam)
    }

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<NftDto>?): Flow<PagingData<NftDto>> {
        return NFTDtoRepository.saveItem(queryParam)
    }

    /**
     * This posts to items/buy/{shopItemId}/nft/{nftId} and emits the handler's Resource once.
     */
    override fun fetchBagRange(shopItemId : Long,nftId : Long): Flow<Resource<ShopItemBuyResponse>> = flow {
        emit(retrofitRequestHandler.request {
            shopItemServiceApi.buyItem(shopItemId,nftId)
        })
    }

    override fun cancelBagBurnRequest(requestId: String): Flow<Boolean> = flow {
        // The second handler's request yields a Boolean here, not a Resource.
        val result : Boolean = retrofitRequestHandler2.request {
            val response = shopItemServiceApi.cancelBagBurn(requestId)
            // A non-2xx response is reported as an HTTP error
            if (!response.isSuccessful) throw HttpException(response)
            true
        }
        emit(result)
    }

    /**
     * Sends a PUT carrying a BagBurnRequestDTO built from id and emits the resulting status once.
     */
    override fun fetchBagById(id : Long): Flow<Resource<BagBurnStatus>> = flow {
        emit(retrofitRequestHandler.request {
            shopItemServiceApi.burnBag(BagBurnRequestDTO(id))
        })
    }

    /**
     * The element type is inferred from the handler's result for markShopLastSeen, which declares
     * no return value.
     */
    override fun fetchAllBags() = flow {
        emit(retrofitRequestHandler.request {
            shopItemServiceApi.markShopLastSeen()
        })
    }

    /**
     * Retrofit declarations; each Path argument is substituted into its URL template.
     */
    interface ShopItemServiceApi{

        @PUT("v2/bag/burn")
        suspend fun burnBag(@Body data: BagBurnRequestDTO) : BagBurnStatus

        @GET("v2/bag/burn/{bagNftId}")
        suspend fun getBagBurnStatus(@Path("bagNftId") requestId: String): BagBurnStatus

        @GET("user-last-seen/new-items")
        suspend fun getNewItemsAvailable() : Boolean

        @POST("items/buy/{shopItemId}/nft/{nftId}")
        suspend fun buyItem( @Path("shopItemId") shopItemId: Long,@Path("nftId") nftId: Long): ShopItemBuyResponse

        @PUT("user-last-seen/shop")
        suspend fun markShopLastSeen(
        )

        /**
         * Returning Response<Unit> exposes the status code, which cancelBagBurnRequest checks
         * before reporting true.
         */
        @DELETE("v2/bag/burn/{bagNftId}")
        suspend fun cancelBagBurn(@Path("bagNftId") requestId: String): Response<Unit>

        @POST("items/buy/{shopItemId}")
        suspend fun buyShopItem(@Path("shopItemId") shopItemId: Long): ShopItemBuyResponse
    }

    /**
     * The body type of both buy endpoints: message and payload may be null, but status may not.
     */
    data class ShopItemBuyResponse(
        val message : String?,
        val payload : String?,
        val status : String
    )

}
