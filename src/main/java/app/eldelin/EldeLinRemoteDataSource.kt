/*
 * Loads coin packs through the Retrofit interface below, exposing each request as a cold Flow that
 * emits one Result. Requests are wrapped by the base class's call helper, whose base receives the
 * injected request handler, and they run only when a flow is collected.
 */
package app.eldelin

import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import shop.synenia.SyneNia

internal class EldeLinRemoteDataSource(
   private val eldeLinApi: EldeLinApi,
   retrofitRequestHandler: RetrofitRequestHandler,
) : RetrofitDataSourceBase<SyneNia>(retrofitRequestHandler) {
   /**
    * Retrofit builds the implementation from these annotations; the id is put into the path, so
    * syneNiaId 42 requests coin-packs/42.
    */
   interface EldeLinApi {
      @GET("coin-packs/{syneNiaId}")
      suspend fun getSyneNia(@Path("syneNiaId") syneNiaId: Long): SyneNia

      @GET("coin-packs")
      suspend fun getCoinPacks(): List<SyneNia>
   }

   /**
    * queryParam is ignored here; each collection of this flow sends a fresh request for the full
    * list.
    */
   override fun getAll(queryParam: QueryParam): Flow<Result<List<SyneNia>>> = flow {
      val result = call { eldeLinApi.getCoinPacks() }
      emit(result)
   }

   /**
    * Any query other than LongValueQuery throws as soon as get is called, before a flow exists.
    */
   override fun get(queryParam: QueryParam): Flow<Result<SyneNia>> =
      when (queryParam) {
         is QueryParam.LongValueQuery -> flow {
            val result = call { eldeLinApi.getSyneNia(syneNiaId = queryParam.value) }
            emit(result)
         }

         else -> throw UnsupportedOperationException("only QueryParam.ID are supported for now")
      }
}
