/*
 * Fetches pages of players from a REST backend for a player query and exposes each response as a
 * cold Flow. getAll unwraps the QueryParam into a PlayerQueryParams and picks the matching
 * endpoint of the Retrofit interface PlayerRemoteApi by the query's kind. It then emits the result
 * of the base class's request wrapper around that suspend call. Paging values come from the outer
 * QueryParam, while the challenge, team, position and name filters come from the inner query.
 * Nothing runs until the flow is collected, so both type checks throw to the collector rather than
 * to the caller of getAll.
 */
package app.player3

import app.fragment.PlayerQueryParams
import app.fragment.PlayerQueryParams.ChallengeQueryParams
import app.fragment.PlayerQueryParams.FollowingQueryParams
import app.fragment.PlayerQueryParams.StartingQueryParams
import app.fragment.PlayerQueryParams.SuperpowersQueryParams
import app.fragment.PlayerQueryParams.TeamQueryParams
import app.player.Player
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Retrofit-built API instance is kept here, while the request handler goes straight to the
 * base class, which supplies the request helper used below.
 */
class PlayerRemoteDataSource(
    private val playerRemoteDataSourceApi: PlayerRemoteApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<Player>(retrofitRequestHandler)
{
    /**
     * Emits at most one Result per collection; for example, a SingleItemQuery wrapping a
     * TeamQueryParams with challengeId 5 and teamId 9 leads to one GET on
     * players/challenge/5/team/9, with page and size taken from queryParam.
     */
    override fun getAll(queryParam: QueryParam): Flow<Result<List<Player>>> {
        return flow {
            // Only a SingleItemQuery carries a payload; any other QueryParam throws
            // IllegalStateException inside the flow.
            val paramValue =
                when (queryParam) {
                    is QueryParam.SingleItemQuery<*> -> queryParam.item
                    else -> throw IllegalStateException("Only QueryParam.Empty is supported for now!")
                }


            // The payload is star-projected and so untyped, which is why it is checked at runtime;
            // anything other than a PlayerQueryParams throws UnsupportedOperationException. A
            // PlayerQueryParams of a kind with no branch below emits nothing, and the flow
            // completes empty.
            val playerQueryParam =
                when (paramValue) {
                    is PlayerQueryParams -> paramValue
                    else -> throw UnsupportedOperationException("only PlayerQueryParams  are supported for now")
                }
            // Each kind of player query maps to its own endpoint
            when (playerQueryParam) {
                is ChallengeQueryParams ->
                    emit(
                        request {
                            // Arguments are passed by position, so their order must follow the
                            // interface method's parameters exactly.
                            playerRemoteDataSourceApi.getChallengePlayers(
                                playerQueryParam.challengeId,
                                playerQueryParam.position,
                                playerQueryParam.name,
                                queryParam.page,
                                queryParam.size
                            )
                        }
                    )
                is SuperpowersQueryParams ->
                    emit(
                        request {
                            playerRemoteDataSourceApi.getSuperpowerPlayers(
                                playerQueryParam.challengeId,
                                playerQueryParam.position,
                                playerQueryParam.name,
                                queryParam.page,
                                queryParam.size
                            )
                        }
                    )
                is TeamQueryParams ->
                    emit(
                        request {
                            playerRemoteDataSourceApi.getTeamPlayers(
                                playerQueryParam.challengeId,
                                playerQueryParam.teamId,
                                playerQueryParam.position,
                                playerQueryParam.name,
                                queryParam.page,
                                queryParam.size
                            )
                        }
                    )
                is StartingQueryParams ->
                    emit(
                        request {
                            playerRemoteDataSourceApi.getStarting11Players(
                                playerQueryParam.challengeId,
                                playerQueryParam.position,
                                playerQueryParam.name,
                                queryParam.page,
                                queryParam.size
                            )
                        }
                    )
                is FollowingQueryParams ->
                    emit(
                        request {
                            // Here name comes before teamId to match getFollowingPlayers. teamId
                            // is nullable, and Retrofit leaves a query parameter with a null value
                            // out of the URL.
                            playerRemoteDataSourceApi.getFollowingPlayers(
                                playerQueryParam.challengeId,
                                playerQueryParam.position,
                                playerQueryParam.name,
                                playerQueryParam.teamId,
                                queryParam.page,
                                queryParam.size
                            )
                        }
                    )
            }
        }
    }

    /**
     * Retrofit generates the implementation from these annotations. Every path starts with the
     * challenge id, and every method takes position, name, page and size as query parameters and
     * returns a decoded List<Player>.
     */
    interface PlayerRemoteApi {
        @GET("players/challenge/{challengeId}")
        suspend fun getChallengePlayers(
            @Path("challengeId") challengeId: Long,
            @Query("position") position: String,
            @Query("name") name: String,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Player>

        /**
         * Unlike the following endpoint, this one puts the team id in a required path segment
         * rather than in an optional query value.
         */
        @GET("players/challenge/{challengeId}/team/{teamId}")
        suspend fun getTeamPlayers(
            @Path("challengeId") challengeId: Long,
            @Path("teamId") teamId: Long,
            @Query("position") position: String,
            @Query("name") name: String,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Player>

        @GET("players/challenge/{challengeId}/starting11")
        suspend fun getStarting11Players(
            @Path("challengeId") challengeId: Long,
            @Query("position") position: String,
            @Query("name") name: String,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Player>

        /**
         * teamId is an optional query filter here, so a null value sends the request without it.
         */
        @GET("players/challenge/{challengeId}/following")
        suspend fun getFollowingPlayers(
            @Path("challengeId") challengeId: Long,
            @Query("position") position: String,
            @Query("name") name: String,
            @Query("teamId") teamId: Long?,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Player>

        @GET("players/challenge/{challengeId}/with-superpowers")
        suspend fun getSuperpowerPlayers(
            @Path("challengeId") challengeId: Long,
            @Query("position") position: String,
            @Query("name") name: String,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Player>
    }
}
