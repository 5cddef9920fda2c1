/*
 * Fetches one user challenge by id from the remote user-challenges/{userChallengeId} endpoint. The
 * request runs through the inherited execute wrapper, and its Result is emitted once from a cold
 * flow, so nothing is requested until the flow is collected.
 */
package app.challenge

import app.challenge2.UserChallenge
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.RetrofitDataSourceBase
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path

class UserChallengeRemoteDataSource(
    private val userChallengeRemoteDataSourceApi: UserChallengeRemoteApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<UserChallenge>(
    retrofitRequestHandler
) {

    interface UserChallengeRemoteApi {

        @GET("user-challenges/{userChallengeId}")
        suspend fun fetchById(@Path("userChallengeId") userChallengeId: Long): UserChallenge
    }

    override fun get(queryParam: QueryParam): Flow<Result<UserChallenge>> {
        // Queries that are not ID queries throw here at call time, not inside the flow.
        if (queryParam !is QueryParam.LongValueQuery) throw UnsupportedOperationException("only ID queries are supported for now")

        return flow {
            val result = execute { userChallengeRemoteDataSourceApi.fetchById(queryParam.value.toLong()) }
            emit(result)
        }
    }
}
