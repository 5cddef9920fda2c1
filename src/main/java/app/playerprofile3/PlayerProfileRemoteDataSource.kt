/*
 * Fetches a player profile over HTTP through a Retrofit interface and exposes it as a Flow for the
 * repository layer. get accepts only a LongValueQuery: its value becomes a Long player id, the
 * suspend API call runs inside the base class's request wrapper, and the single Result that
 * wrapper returns is emitted when the flow is collected.
 */
package app.playerprofile3

import app.player2.PlayerProfile
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path

class PlayerProfileRemoteDataSource(
    private val playerProfileRemoteDataSourceApi: PlayerProfileApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<PlayerProfile>(retrofitRequestHandler) {

    interface PlayerProfileApi {

        @GET("players/{playerId}/profile")
        suspend fun fetchProfile(@Path("playerId") playerId: Long): PlayerProfile
    }

    override fun get(queryParam: QueryParam): Flow<Result<PlayerProfile>> {
        // Any other query type throws UnsupportedOperationException as soon as get is called,
        // before a flow is returned.
        return when (queryParam) {
            is QueryParam.LongValueQuery -> {
                // The flow is cold, so the network call runs only when a collector subscribes, and
                // once for each collection.
                flow<Result<PlayerProfile>> {
                    emit(
                        request {
                            // Casting to Number lets any numeric query value through, so an Int 7
                            // becomes the Long 7; a non-numeric value throws ClassCastException.
                            playerProfileRemoteDataSourceApi.fetchProfile((queryParam.value as Number).toLong())
                        }
                    )
                }
            }
            else -> throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
    }
}
