/*
 * Fetches one page of a challenge's user ranks over HTTP through the nested Retrofit interface, as
 * the remote source of a RetrofitDataSourceBase. getAll accepts only a single-item query whose
 * value is RankingRepository.RankingQueryParams. It takes challengeId and friendsOnly from that
 * value and page and size from the query itself, then wraps the API request in the base class's
 * call helper and emits that one result.
 */
package app.ranking2

import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import challenge.ChallengeUserRank
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class RankingRemoteDataSource(
    private val rankingApi: RankingApi,
    retrofitRequestHandler: RetrofitRequestHandler,
) : RetrofitDataSourceBase<ChallengeUserRank>(retrofitRequestHandler) {

    interface RankingApi {
        @GET("user-challenges/challenge/{challengeId}/user-ranks")
        suspend fun getUserRanks(
            @Path("challengeId") challengeId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("friendsOnly") friendsOnly: Boolean,
        ): List<ChallengeUserRank>
    }

    override fun getAll(queryParam: QueryParam): Flow<Result<List<ChallengeUserRank>>> = flow {
        // Both checks run inside the flow builder, so a wrong query throws to the collector when
        // the flow is collected, not when getAll is called.
        if (queryParam !is QueryParam.SingleItemQuery<*>) {
            throw UnsupportedOperationException("only QueryParam.WithSingleItem are supported for now")
        }

        if (queryParam.value !is RankingRepository.RankingQueryParams) {
            throw UnsupportedOperationException("only RankingQueryParams are supported for now")
        }

        emit(call {
            rankingApi.getUserRanks(
                challengeId = (queryParam.value as RankingRepository.RankingQueryParams).challengeId,
                page = queryParam.page,
                size = queryParam.size,
                friendsOnly = (queryParam.value as RankingRepository.RankingQueryParams).friendsOnly
            )
        })
    }
}
