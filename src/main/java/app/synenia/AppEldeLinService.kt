/*
 * Serves SyneNia items and coin grants. The item queries count, getAll, get and saveItem pass
 * straight through to the injected repository, while getCoins posts a package name, product id and
 * token to a Retrofit endpoint. getCoins checks that the query's item is a GetCoinsRequest, sends
 * it through RetrofitRequestHandler.call and emits that single result as its flow.
 */
package app.synenia

import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.Body
import retrofit2.http.POST
import shop.synenia.SyneNia

class AppEldeLinService(
    private val syneNiaServiceApi: SyneNiaServiceApi,
    private val retrofitRequestHandler: RetrofitRequestHandler,
    private val syneNiaRepository: BaseRepository<SyneNia>,
) : EldeLinService {
    interface SyneNiaServiceApi {
        @POST("coin-packs/get-coins/google")
        suspend fun getCoins(@Body data: GetCoinsRequest): GetCoinsResponse
    }

    override fun count(queryParam: QueryParam): Flow<Result<Long>> = syneNiaRepository.count(queryParam)

    override fun getAll(queryParam: QueryParam): Flow<Result<List<SyneNia>>> =
        syneNiaRepository.getAll(queryParam)

    override fun get(queryParam: QueryParam): Flow<Result<SyneNia>> =
        syneNiaRepository.get(queryParam)

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<SyneNia>?) = syneNiaRepository.saveItem(queryParam)

    data class GetCoinsRequest(
        val packageName: String,
        val productId: String,
        val token: String
    )

    data class GetCoinsResponse(
        val message: String?,
        val payload: String?,
        val status: String
    )

    override fun getCoins(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<GetCoinsResponse>> = flow {
        if (queryParam !is QueryParam.SingleItemQuery<*>) throw UnsupportedOperationException("only QueryParam.WithSingleItem are supported for now")
        // A wrong item type throws UnsupportedOperationException to the collector, and nothing is
        // sent.
        if (queryParam.item !is GetCoinsRequest) throw UnsupportedOperationException("only AppSyneNiaService.GetCoinsRequest are supported for now")

        // The flow is cold, so the POST runs only on collection, and each new collection sends it
        // again.
        val result = retrofitRequestHandler.call { syneNiaServiceApi.getCoins(queryParam.item as GetCoinsRequest) }

        emit(result)
    }
}
