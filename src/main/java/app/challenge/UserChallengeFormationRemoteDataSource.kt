/*
 * Fetches user challenge formations from the remote "lineups" endpoint, sending a value query's
 * value as the "type" query parameter. The request runs through the inherited execute wrapper, and
 * its Result is emitted once from a cold flow, so nothing is requested until the flow is
 * collected.
 */
package app.challenge

import app.challenge2.UserChallengeFormation
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.RetrofitDataSourceBase
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Query

class UserChallengeFormationRemoteDataSource(
    private val userChallengeRemoteFormationDataSourceApi: UserChallengeFormationApi,
    retrofitRequestHandler: RetrofitRequestHandler,
) : RetrofitDataSourceBase<UserChallengeFormation>(
    retrofitRequestHandler
) {
    override fun getAll(queryParam: QueryParam): Flow<Result<List<UserChallengeFormation>>> {
        // Any other query type throws here, before a flow is returned, so the caller gets the
        // exception instead of a Failure element.
        if (queryParam !is QueryParam.ValueQuery<*>) throw UnsupportedOperationException("only KeyValue queries are supported for now")
        return flow {
            // toString is applied to the value, so a ValueQuery holding 3 requests lineups?type=3.
            val result = execute { userChallengeRemoteFormationDataSourceApi.fetchLineups(queryParam.value.toString()) }
            emit(result)
        }
    }

    interface UserChallengeFormationApi {

        @GET("lineups")
        suspend fun fetchLineups(@Query("type") type: String): List<UserChallengeFormation>
    }
}
