/*
 * Serves match actions from a Retrofit API as a flow. A single-item query's item picks the
 * challenge or the player endpoint, and page and size come from the query param itself. The call
 * runs inside the base class's fetch, and what fetch returns is emitted once, so each collection
 * yields exactly one value or throws.
 */
package app.matchaction

import app.match.MatchAction
import app.matchaction.MatchActionRepository.MatchActionQuery
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class MatchActionRemoteDataSource(
    private val matchActionApi: MatchActionApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : RetrofitDataSourceBase<MatchAction>(retrofitRequestHandler) {

    /**
     * The flow builder is cold, so the type checks and any UnsupportedOperationException happen
     * only when the flow is collected, not when getAll is called.
     */
    override fun getAll(queryParam: QueryParam) = flow {
        // Any other QueryParam type, or an item that is neither query subclass, fails collection
        // with UnsupportedOperationException.
        if (queryParam is QueryParam.SingleItemQuery<*>) {
            when (queryParam.item) {
                is MatchActionQuery.ChallengeMatchActionQuery -> {
                    // Example: ChallengeMatchActionQuery(7, true) with page 0 and size 20 requests
                    // match-actions/challenge/7?highlight=true&page=0&size=20.
                    val query = (queryParam.item as MatchActionQuery.ChallengeMatchActionQuery)
                    emit(
                        fetch {
                            matchActionApi.getChallengeMatchActions(
                                query.challengeId,
                                query.isHighlight,
                                queryParam.page,
                                queryParam.size
                            )
                        }
                    )
                }
                is MatchActionQuery.PlayerMatchActionQuery -> {
                    // Example: PlayerMatchActionQuery(7, 3, false) uses the same path for
                    // challenge 7 and adds playerId=3 to the query string.
                    val query = (queryParam.item as MatchActionQuery.PlayerMatchActionQuery)
                    emit(
                        fetch {
                            matchActionApi.getPlayerMatchActions(
                                query.challengeId,
                                query.playerId,
                                query.isHighlight,
                                queryParam.page,
                                queryParam.size
                            )
                        }
                    )
                }
                else -> throw UnsupportedOperationException("$queryParam is not supported")
            }
        } else throw UnsupportedOperationException("only WithSingleItem queries are supported")
    }

    /**
     * Each suspend method maps to one GET request and returns the decoded list of match actions.
     */
    interface MatchActionApi {

        @GET("match-actions/challenge/{challengeId}")
        suspend fun getChallengeMatchActions(
            @Path("challengeId") challengeId: Long,
            @Query("highlight") isHighlight: Boolean,
            @Query("page") page: Int,
            @Query("size") size: Int,
        ): List<MatchAction>

        /**
         * The path is the same as the challenge call; only the playerId query parameter sets it
         * apart.
         */
        @GET("match-actions/challenge/{challengeId}")
        suspend fun getPlayerMatchActions(
            @Path("challengeId") challengeId: Long,
            @Query("playerId") playerId: Long,
            @Query("highlight") isHighlight: Boolean,
            @Query("page") page: Int,
            @Query("size") size: Int,
        ): List<MatchAction>
    }
}
