/*
 * Fetches challenges over Retrofit, wrapping each call in safeApiCall so every collection of the
 * returned flow emits a single Result instead of throwing on network errors. getAll reads a
 * ChallengeListMode from a single-item query to choose between the "my" and "discovery" list
 * endpoints, passing the query's page and size. get loads one challenge by the id in a long-value
 * query. Any other query kind is rejected with UnsupportedOperationException.
 */
package data.challenge

import app.retrofit.RetrofitRequestHandler
import app.prize.Challenge
import app.repository.QueryParam
import app.repository.RetrofitDataSourceBase
import app.repository.Result
import data.challenge.ChallengeV2Pager.ChallengeListMode
import data.challenge.ChallengeV2Pager.ChallengeListMode.ChallengeListModeOne
import data.challenge.ChallengeV2Pager.ChallengeListMode.ChallengeListModeTwo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ChallengeRemoteDataSource(
    private val challengeApi: ChallengeApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<Challenge>(retrofitRequestHandler) {


    override fun getAll(queryParam: QueryParam) = flow<Result<List<Challenge>>> {
        if (queryParam is QueryParam.SingleItemQuery<*>) {
            // The cast throws ClassCastException inside the flow if the query's item is not a
            // ChallengeListMode.
            val listMode: ChallengeListMode = queryParam.item as ChallengeListMode

            // The sealed mode has only these two objects, so exactly one branch emits. For
            // example, mode one with page 2 and size 20 requests challenges/my?page=2&size=20.
            if (listMode is ChallengeListModeOne) {
                //ChallengeListMode 1 my challenges
                val response = safeApiCall {
                    challengeApi.getMyChallenges(queryParam.page, queryParam.size)
                }
                emit(response)
            } else if (listMode is ChallengeListModeTwo) {
                //ChallengeListMode 2 discovery challenges
                val response = safeApiCall {
                    challengeApi.getDiscoveryChallenges(queryParam.page, queryParam.size)
                }
                emit(response)
            }

        } else {
            // The flow is cold, so this exception is thrown only when the flow is collected, not
            // when getAll is called.
            throw UnsupportedOperationException("only WithSingleItem queries are supported for now")
        }
    }

    override fun get(queryParam: QueryParam): Flow<Result<Challenge>> {
        // Unlike getAll, this check runs before the flow is built, so a wrong query kind fails at
        // the call site.
        if (queryParam !is QueryParam.LongValueQuery) {
            throw UnsupportedOperationException("only ID queries are supported for now")
        }
        return flow {
            val response = safeApiCall { challengeApi.getChallenge(queryParam.value) }
            emit(response)
        }
    }

    /**
     * The page and size values go out as query parameters, and the id fills the path segment.
     */
    interface ChallengeApi {
        //my challenges
        @GET("challenges/my")
        suspend fun getMyChallenges(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Challenge>

        @GET("challenges/{id}")
        suspend fun getChallenge(@Path("id") id: Long): Challenge

        //discovery challenges
        @GET("challenges/discovery")
        suspend fun getDiscoveryChallenges(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Challenge>
    }

    data class ChallengeQueueQuery(
        val challengeId: Long,
        val sort: String = "joined,desc"
    )
}
