/*
 * Implements ChallengeService over Retrofit: repository calls are delegated to a ChallengeV2Pager,
 * while the challenge flows either call ChallengeRetrofitApi through one of two request handlers
 * or hand off to fetch objects that are given this service as an argument. Each returned flow is
 * cold, so nothing is requested until it is collected, and every collection issues a fresh
 * request.
 */
package app.challenge3

import app.retrofit.RemoteRequestHandlerAlt
import app.retrofit.RetrofitRequestHandler
import app.prize.Challenge
import app.prize.Challenge2
import app.prize.ChallengeItem
import app.prize.ChallengeStatus
import app.prize.PrizePools
import app.prize.Sponsor
import app.repository.QueryParam
import app.repository.Result
import challenges.UserMini
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class TFCChallengeService(
    val retrofitRequestHandler: RetrofitRequestHandler,
    private val retrofitRequestHandler2: RemoteRequestHandlerAlt,
    val challengeServiceApi: app.challenge3.TFCChallengeService.ChallengeRetrofitApi,
    private val challengeRepository: data.challenge.ChallengeV2Pager
) : app.challenge3.ChallengeService {
    /**
     * The fetch object collects straight into this flow's collector, so whatever it emits reaches
     * the caller unchanged.
     */
    override fun getChallengeStatus(challengeId: Long): Flow<Result<ChallengeStatus>> {
        return flow { ChallengeStatusFetch(this@TFCChallengeService, challengeId).collect(this) }
    }

    /**
     * Prize pools go through the alternate request handler, and the single PrizePools it returns
     * is emitted once.
     */
    override fun getChallengePrizePools(queryParam: QueryParam.LongValueQuery): Flow<PrizePools> {
        return flow {
            if (queryParam is QueryParam.LongValueQuery) {
                emit(retrofitRequestHandler2.request {
                    challengeServiceApi.getChallengePrizePools(queryParam.value)
                })
            } else throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
    }

    /**
     * Repository operations are plain delegation, so any paging or caching behaviour comes from
     * challengeRepository, not from this class.
     */
    override fun count(queryParam: QueryParam): Flow<Result<Long>> {
        return challengeRepository.count(queryParam)
    }

    override fun getAll(queryParam: QueryParam): Flow<Result<List<Challenge>>> {
        return challengeRepository.getAll(queryParam)
    }

    override fun get(queryParam: QueryParam): Flow<Result<Challenge>> {
        return challengeRepository.get(queryParam)
    }

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<Challenge>?) = challengeRepository.saveItem(queryParam)

    /**
     * Challenge list and avatar fetches take the query first and the service second, the reverse
     * of the status and sponsor fetches.
     */
    override fun getChallenges(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<List<Challenge2>>> {
        return flow { ChallengesV2Fetch(queryParam, this@TFCChallengeService).collect(this) }
    }

    override fun getChallengeSponsors(challengeId: Long): Flow<Result<List<Sponsor?>?>?> {
        return flow { ChallengeSponsorsFetch(this@TFCChallengeService, challengeId).collect(this) }
    }

    override fun getChallengeAvatars(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<List<UserMini?>?>?> {
        return flow { ChallengeQueueFetch(queryParam, this@TFCChallengeService).collect(this) }
    }

    /**
     * The page query's contents are not used: the filter endpoint takes no arguments, so every
     * collection sends the same request through the primary handler and emits its one result.
     */
    override fun getChallengeCompetitions(queryParam: QueryParam.PageQuery): Flow<Result<List<ChallengeItem>>> {
        return flow {
            if (queryParam is QueryParam.PageQuery) {
                emit(retrofitRequestHandler.execute {
                    challengeServiceApi.getFilterCompetitions()
                })
            } else throw UnsupportedOperationException("only QueryParam.Empty are supported for now")
        }
    }

    /**
     * Each suspend function returns the decoded response body directly; the v2 and unversioned
     * paths are both resolved against the same Retrofit base URL.
     */
    interface ChallengeRetrofitApi {
        @GET("challenges/{challengeId}/status")
        suspend fun getChallengeStatus(@Path("challengeId") challengeId: Long): ChallengeStatus

        @GET("v2/challenges/{challengeId}/prize-pools")
        suspend fun getChallengePrizePools(@Path("challengeId") challengeId: Long): PrizePools

        @GET("v2/challenges/filter/competitions")
        suspend fun getFilterCompetitions(): List<ChallengeItem>

        @GET("challenges/{challengeId}/sponsors")
        suspend fun getChallengeSponsors(@Path("challengeId") challengeId: Long): List<Sponsor?>?

        @GET("v2/challenges")
        suspend fun getChallenges(
            @Query("category") category: String?,
            @Query("competitionId") competitionId: Long?,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<Challenge2>

        /**
         * Retrofit leaves out a query parameter whose value is null, so a null sort sends no sort
         * parameter at all.
         */
        @GET("challenges/{challengeId}/avatars")
        suspend fun getChallengeAvatars(
            @Path("challengeId") challengeId: Long,
            @Query("sort") sort: String?,
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<UserMini?>?
    }
}
