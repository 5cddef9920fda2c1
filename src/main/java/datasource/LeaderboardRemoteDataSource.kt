/*
 * Fetches leaderboard users from a remote HTTP API and exposes them as cold flows of Result. Both
 * getAll and get accept only a SingleItemQuery and branch on the type of the value it wraps. A
 * ranking parameter object goes to the ranking endpoints, while a QueryPeriod picks the xp, coins
 * or skill-score endpoint by its subtype. Each request runs inside the inherited execute, and its
 * Result is emitted once per collection.
 */
package datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import leaderboard.LeaderboardUser
import app.retrofit.RetrofitRequestHandler
import app.leaderboard4.LeaderboardRepository.LeaderboardMeQueryParams
import app.leaderboard4.LeaderboardRepository.LeaderboardQueryParams
import app.leaderboard4.LeaderboardRepository.QueryPeriod
import app.repository.QueryParam
import app.repository.QueryParam.SingleItemQuery
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Passes the request handler to the base class, which supplies execute.
 */
class LeaderboardRemoteDataSource(
    private val leaderboardApi: LeaderboardApi,
    retrofitRequestHandlerDelegate: RetrofitRequestHandler
) : RetrofitDataSourceBase<LeaderboardUser>(retrofitRequestHandlerDelegate) {

    /**
     * Nothing runs until the flow is collected, so an unsupported query surfaces as
     * UnsupportedOperationException during collection, not when getAll is called.
     */
    override fun getAll(queryParam: QueryParam): Flow<Result<List<LeaderboardUser>>> = flow {
        if (queryParam is SingleItemQuery<*>) {
            val queryParams = queryParam.value
            if (queryParams is LeaderboardQueryParams) {
                // page and size come from the outer queryParam, not the parameter object.
                // following, startDate and username may be null, and Retrofit leaves null query
                // values out of the URL.
                emit(execute {
                    leaderboardApi.getRanking(
                        queryParams.type, queryParams.period, queryParams.following,
                        queryParams.startDate, queryParams.username, queryParam.page, queryParam.size
                    )
                })
            } else {
                // The mapping is ThisPeriod to leaderboard/xp, DefaultPeriod to leaderboard/coins
                // and CustomPeriod to leaderboard/skill-score, each sending its period string plus
                // paging.
                if (queryParams is QueryPeriod) {
                    // each period type is served by its own endpoint
                    when (queryParams) {
                        is QueryPeriod.ThisPeriod -> emit(execute {
                            leaderboardApi.getXp(queryParams.period, queryParam.page, queryParam.size)
                        })
                        is QueryPeriod.DefaultPeriod -> emit(execute {
                            leaderboardApi.getCoins(queryParams.period, queryParam.page, queryParam.size)
                        })
                        is QueryPeriod.CustomPeriod -> emit(execute {
                            leaderboardApi.getSkillScore(queryParams.period, queryParam.page, queryParam.size)
                        })
                    }
                } else {
                    // Reached for any other value type, including a null value.
                    throw UnsupportedOperationException("only QueryParam.value of type LeaderboardQueryParams and LeaderboardOldQueryParams ")
                }

            }

        } else {
            throw UnsupportedOperationException("only QueryParam.WithSingle are supported for now")
        }
    }

    /**
     * Single-user counterpart of getAll: it uses the same dispatch but calls the /me endpoints,
     * which take no paging, and emits one LeaderboardUser Result.
     */
    override fun get(queryParam: QueryParam): Flow<Result<LeaderboardUser>> = flow {
        if (queryParam is SingleItemQuery<*>) {
             when (val queryParams = queryParam.value) {
                 is LeaderboardMeQueryParams -> {
                    emit(execute {
                        // startDate is nullable and is left out of the request when null.
                        leaderboardApi.getRankingMe(queryParams.type, queryParams.period, queryParams.startDate)
                    })
                }
                 is QueryPeriod -> {
                     // Uses the same subtype-to-endpoint mapping as getAll, with the /me variants.
                     when (queryParams) {
                         is QueryPeriod.ThisPeriod -> emit(execute {
                             leaderboardApi.getXpMe(queryParams.period)
                         })
                         is QueryPeriod.DefaultPeriod -> emit(execute {
                             leaderboardApi.getCoinsMe(queryParams.period)
                         })
                         is QueryPeriod.CustomPeriod -> emit(execute {
                             leaderboardApi.getSkillScoreMe(queryParams.period)
                         })
                     }
                 }
                 else -> throw UnsupportedOperationException("only QueryParam.value of type LeaderboardQueryParams and LeaderboardOldQueryParams ")
            }

        } else {
            throw UnsupportedOperationException("only QueryParam.WithSingle are supported for now")
        }
    }

    /**
     * Retrofit endpoint definitions, with paths relative to the Retrofit base URL. Each list
     * endpoint has a matching /me endpoint that returns a single user.
     */
    interface LeaderboardApi {
        @GET("leaderboard/coins")
        suspend fun getCoins(@Query("period") period: String, @Query("page") page:Int, @Query("size") size:Int): List<LeaderboardUser>

        @GET("leaderboard/coins/me")
        suspend fun getCoinsMe(@Query("period") period: String): LeaderboardUser

        @GET("leaderboard/xp")
        suspend fun getXp(@Query("period") period: String, @Query("page") page:Int, @Query("size") size:Int): List<LeaderboardUser>

        @GET("leaderboard/xp/me")
        suspend fun getXpMe(@Query("period") period: String): LeaderboardUser

        @GET("leaderboard/skill-score")
        suspend fun getSkillScore(@Query("period") period: String, @Query("page") page:Int, @Query("size") size:Int): List<LeaderboardUser>

        @GET("leaderboard/skill-score/me")
        suspend fun getSkillScoreMe(@Query("period") period: String): LeaderboardUser

        /**
         * Unlike the period-only endpoints, ranking also takes a type and an optional startDate.
         * The following and username filters exist only on this list form, not on ranking/me.
         */
        @GET("leaderboard/ranking")
        suspend fun getRanking(@Query("type") type: String, @Query("period") period: String,
                               @Query("following") following: Boolean?, @Query("startDate") startDate: String?,
                               @Query("username") username: String?, @Query("page") page:Int, @Query("size") size:Int): List<LeaderboardUser>

        @GET("leaderboard/ranking/me")
        suspend fun getRankingMe(@Query("type") type: String, @Query("period") period: String, @Query("startDate") startDate: String?): LeaderboardUser

    }
}
