/*
 * Loads a single Match by id through a Retrofit API interface and exposes it as a cold flow of
 * Result values. Each collection of the flow runs the request once through the inherited
 * handleRequest.
 */
package app.match2

import app.match.Match
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path

class MatchRemoteDataSource(
    private val matchApi: MatchApi,
    retrofitRequestHandlerDelegate: RetrofitRequestHandler
) :
    RetrofitDataSourceBase<Match>(retrofitRequestHandlerDelegate)
    {
        override fun get(queryParam: QueryParam): Flow<Result<Match>> = flow<Result<Match>>{
            // The check runs when the flow is collected, not when get is called, so an unsupported
            // query surfaces as an exception in the collector.
            if (queryParam !is QueryParam.LongValueQuery)
                throw UnsupportedOperationException("only QueryParam.ID are supported for now")
            // The base class's request handler wraps the fetched Match in a Result, which is
            // emitted into this flow.
            emit(handleRequest {
                matchApi.getMatchDetails(queryParam.value);
            })
        }

    interface MatchApi {
        /**
         * Retrofit fills matchId into the path, so id 42 requests match-details/42.
         */
        @GET("match-details/{matchId}")
        fun getMatchDetails(@Path("matchId") matchId: Long): Match
    }
}
