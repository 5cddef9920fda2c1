/*
 * Implements PlayerProfileService from two sources: plain profile reads and saves go straight to
 * the injected BaseRepository, while followers, follow, unfollow and performance history go to the
 * Retrofit PlayerProfileApi. Each remote call is wrapped in retrofitRequestHandler.request inside
 * a cold flow, so no request starts until the flow is collected, and each collection makes a fresh
 * request and emits its one result. Only unfollowPlayer turns a thrown exception into
 * Result.Failure; in the other remote methods an exception from the request reaches the collector.
 */
package playerprofile

import app.player2.PerformanceHistory
import app.player2.PlayerProfile
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.QueryParam.LongValueQuery
import app.repository.Result
import challenges.UserMini
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.playerprofile3.PlayerProfileRepository

class AppPlayerProfileService(
    private val playerProfileApi: PlayerProfileApi,
    private val retrofitRequestHandler: RetrofitRequestHandler,
    private val playerProfileRepository: BaseRepository<PlayerProfile>
) : PlayerProfileService {
    /**
     * The query's value is the player id put into the followers path, e.g. a LongValueQuery with
     * value 42 requests players/42/followers.
     */
    override fun getPlayerFollowers(allQueryParam: LongValueQuery): Flow<Result<List<UserMini>>> =
        flow {
            when (allQueryParam) {
                is LongValueQuery -> retrofitRequestHandler.request {
                    playerProfileApi.getPlayerFollowers(allQueryParam.value)
                }
                else -> {
                    throw UnsupportedOperationException("only QueryParam.ID are supported for now")
                }
            }.also { emit(it) }
        }

    /**
     * These four methods add no logic; their flows and errors are exactly those of the injected
     * repository.
     */
    override fun count(queryParam: QueryParam) = playerProfileRepository.count(queryParam)

    override fun getAll(queryParam: QueryParam) = playerProfileRepository.getAll(queryParam)

    override fun get(queryParam: QueryParam) = playerProfileRepository.get(queryParam)

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<PlayerProfile>?) = playerProfileRepository.saveItem(queryParam)

    override fun unfollowPlayer(queryParam: LongValueQuery): Flow<Result<Unit>> =
        flow {
            when (queryParam) {
                // Failures of the request are reported as a Failure result
                is LongValueQuery -> emit(try {
                    retrofitRequestHandler.request {
                        playerProfileApi.unfollowPlayer(queryParam.value)
                    }
                } catch (e: Exception) {
                    Result.Failure(e)
                })
                else -> throw UnsupportedOperationException("only QueryParam.ID are supported for now")
            }
        }

    /**
     * Only a SingleItemQuery whose value is a PlayerProfilePerformanceHistoryQueryParams leads to
     * a request; any other value throws UnsupportedOperationException inside the flow, so the
     * caller sees it when collecting, not when calling this method.
     */
    override fun getPlayerPerformanceHistory(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<PerformanceHistory>> =
        flow {
            when (queryParam) {
                is QueryParam.SingleItemQuery<*> -> {
                    when (queryParam.value) {
                        is PlayerProfileRepository.PlayerProfilePerformanceHistoryQueryParams -> {
                            retrofitRequestHandler.request {
                                val params =
                                    queryParam.value as PlayerProfileRepository.PlayerProfilePerformanceHistoryQueryParams
                                // playerId fills the path and seasonId becomes a query parameter,
                                // e.g. player 7 and season 3 give
                                // players/7/profile/performance-history?seasonId=3.
                                playerProfileApi.getPlayerPerformanceHistory(
                                    params.playerId,
                                    params.seasonId
                                )
                            }
                        }
                        else -> {
                            throw UnsupportedOperationException("only PlayerProfileRepository.PlayerProfilePerformanceHistoryQueryParams are supported for now")
                        }
                    }
                }
                else -> {
                    throw UnsupportedOperationException("only QueryParam.WithSingleItem are supported for now")
                }
            }.also { emit(it) }
        }

    /**
     * Emits whatever the handler returns for the POST; the response body is typed Any, so callers
     * get no specific shape.
     */
    override fun followPlayer(queryParam: LongValueQuery): Flow<Result<Any>> =
        flow {
            when (queryParam) {
                is LongValueQuery -> retrofitRequestHandler.request {
                    playerProfileApi.followPlayer(queryParam.value)
                }
                else -> {
                    throw UnsupportedOperationException("only QueryParam.ID are supported for now")
                }
            }.also { emit(it) }
        }


    /**
     * Retrofit endpoints; the relative paths resolve against the base URL of the Retrofit instance
     * that creates this interface.
     */
    interface PlayerProfileApi {
        @GET("players/{playerId}/followers")
        suspend fun getPlayerFollowers(
            @Path("playerId") playerId: Long,
        ): List<UserMini>

        @GET("players/{playerId}/profile/performance-history")
        suspend fun getPlayerPerformanceHistory(
            @Path("playerId") playerId: Long,
            @Query("seasonId")seasonId: Long,
        ): PerformanceHistory

        /**
         * With no declared return type the response body is not converted to a value, matching the
         * Flow<Result<Unit>> of unfollowPlayer.
         */
        @DELETE("player-followers/unfollow/{playerId}")
        suspend fun unfollowPlayer(@Path("playerId") playerId: Long)

        @POST("player-followers/follow/{playerId}")
        suspend fun followPlayer(@Path("playerId") playerId: Long): Any
    }
}
