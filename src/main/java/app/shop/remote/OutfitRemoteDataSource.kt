/*
 * Fetches paged outfit lists over HTTP and exposes them as a Flow that emits one Result. getAll
 * accepts only a QueryParam.SingleItemQuery whose item is an OutfitRepository.OutfitQueryParam.
 * That item chooses the endpoint, while page and size come from the outer query. The Retrofit call
 * is wrapped in safeCall and its result is emitted once.
 */
package app.shop.remote

import app.model.item.Outfit
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Query

class OutfitRemoteDataSource(
    private val outfitApi: OutfitApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<Outfit>(retrofitRequestHandler) {
    override fun getAll(queryParam: QueryParam): Flow<Result<List<Outfit>>> = flow {
        // The check runs inside the flow builder, so the exception is thrown when the flow is
        // collected, not when getAll is called.
        if (queryParam !is QueryParam.SingleItemQuery<*>) throw IllegalStateException("$queryParam is not supported")

        val param = queryParam.item
        if (param !is OutfitRepository.OutfitQueryParam) throw IllegalStateException("$param is not supported")

        // These two branches cover both current subtypes of the sealed OutfitQueryParam.
        if (param is OutfitRepository.OutfitQueryParam.TfcOutfitsQuery) {
            val result = safeCall {
                outfitApi.getTfcOutfits(
                    queryParam.page,
                    queryParam.size
                )
            }
            emit(result)
        } else if (param is OutfitRepository.OutfitQueryParam.UserOutfitsQuery) {
            val result = safeCall {
                outfitApi.getUserOutfits(
                    queryParam.page,
                    queryParam.size
                )
            }
            emit(result)
        }
    }

    interface OutfitApi {

        /**
         * Paths are resolved against the Retrofit base URL, and page and size are sent as query
         * parameters.
         */
        @GET("tfc/outfits")
        suspend fun getTfcOutfits(@Query("page") page: Int, @Query("size") size: Int): List<Outfit>

        @GET("tfc-users/outfits")
        suspend fun getUserOutfits(@Query("page") page: Int, @Query("size") size: Int): List<Outfit>
    }

}
