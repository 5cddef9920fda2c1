/*
 * Serves match data two ways: a polling stream that refetches a challenge's matches over HTTP, and
 * reads, counts and saves passed straight to the injected repository. The polling flow is cold, so
 * each collector runs its own request loop until that collector's coroutine is cancelled.
 */
package match.service

import app.match.Match
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import retrofit2.http.GET
import retrofit2.http.Path

class MatchService(
    private val retrofitRequestHandler: RetrofitRequestHandler,
    private val matchServiceApi: MatchApi,
    private val matchRepository: BaseRepository<Match>,
) : MatchUpdates {

    companion object {
        /**
         * Milliseconds between polls: 10000 means one request about every ten seconds, plus
         * however long each request takes.
         */
        const val DELAY = 10000L
    }

    interface MatchApi {
        @GET("match-details/challenge/{challengeId}")
        suspend fun fetchChallengeMatches(
            @Path("challengeId") challengeId: Long,
        ): List<Match>
    }

    override fun getPeriodicMatchUpdate(
        challengeId: Long,
    ): Flow<Result<List<Match>>> {
        return flow {
            // The loop ends only on cancellation, and a cancelled delay also stops it mid-wait.
            while (currentCoroutineContext().isActive) {
                val result = retrofitRequestHandler.execute {
                    matchServiceApi.fetchChallengeMatches(challengeId)
                }
                // Emitting before the delay sends the first result as soon as collection starts.
                emit(result)
                delay(DELAY)
            }
        }
    }

    /**
     * These members hand the query to the repository unchanged.
     */
    override fun get(
        queryParam: QueryParam,
    ): Flow<Result<Match>> {
       return matchRepository.get(queryParam)
    }

    override fun getAll(
        queryParam: QueryParam,
    ): Flow<Result<List<Match>>> {
        return matchRepository.getAll(queryParam)
    }

    override fun count(
        queryParam: QueryParam,
    ): Flow<Result<Long>> {
        return matchRepository.count(queryParam)
    }

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<Match>?) = matchRepository.saveItem(queryParam)
}
