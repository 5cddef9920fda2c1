/*
 * Serves a user's challenge entries by pairing a Retrofit API with a local repository of
 * UserChallenge items. Each network method returns a cold flow that, once collected, runs one
 * request through retrofitRequestHandler and emits its Result. The calls whose response is a
 * UserChallenge first pass it to saveUserChallenge, which stores it only on success, so the local
 * copy is written before the collector sees the result. Stats, rewards, leaderboard and trivia
 * results are emitted without being stored, and insert, get, getAll and saveItem go straight to
 * the local repository with no request.
 */
package app.userchallenge

import app.challenge2.UserChallenge
import app.challenge2.UserChallengeFormation
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.scoring.Leaderboard
import app.scoring.Rewards
import app.scoring.TeamStats
import app.scoring.UserStats
import app.trivia4.TriviaActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import app.retrofit.RetrofitRequestHandler
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Implements UserChallengeRepository; the local repository is private, so outside code reaches it
 * only through the delegating methods here.
 */
class UserChallengeFacade(
    val retrofitRequestHandler: RetrofitRequestHandler,
    val userChallengeServiceApi: UserChallengeService,
    private val userChallengeRepository: BaseRepository<UserChallenge>
) : UserChallengeRepository {

    // stores a successfully fetched user challenge in the local repository
    private suspend fun saveUserChallenge(result: Result<UserChallenge>) {
        // Nothing is written for a request that did not succeed.
        if (result is Result.Success) {
            // collect() drives the insert flow to completion here; without it the returned flow
            // stays cold and nothing is stored.
            userChallengeRepository.insert(QueryParam.SingleItemQuery(item = result.value)).collect()
        }
    }

    // The use cases of app/userchallenge save what they fetched through this.
    suspend fun syncUserChallenge(result: Result<UserChallenge>) = saveUserChallenge(result)

    /**
     * Sends a PUT with no body to user-challenges/challenge/{challengeId} and stores the
     * UserChallenge that comes back.
     */
    override fun deleteUserChallenge(challengeId: Long) = flow {
        val result = retrofitRequestHandler.execute { userChallengeServiceApi.updateChallenge(challengeId) }
        saveUserChallenge(result)
        emit(result)
    }

    /**
     * Challenge-wide user stats: the query's value becomes challengeId in the path, and the result
     * is not saved.
     */
    override fun getChallengeSummaryUserStats(queryParam: QueryParam.LongValueQuery) = flow {
        emit(retrofitRequestHandler.execute { userChallengeServiceApi.getChallengeUserStats(queryParam.value) })
    }

    /**
     * Sends the entry's id and formation.name in a FormationDto as the PUT body to
     * user-challenges, then stores the returned entry.
     */
    override fun updatePlayerPosition(userChallengeId: Long, formation: UserChallengeFormation) = flow {
        val result = retrofitRequestHandler.execute {
            userChallengeServiceApi.createUserChallenge(
                UserChallengeService.FormationDto(userChallengeId, formation.name)
            )
        }
        saveUserChallenge(result)
        emit(result)
    }

    /**
     * The per-user summary calls take userId and challengeId from a ChallengeSummaryPathParams;
     * for userId 7 and challengeId 12 this requests
     * user-challenges/tfc-users/7/challenges/12/user-stats.
     */
    override fun getMyChallengeSummaryUserStats(queryParam: QueryParam.SingleItemQuery<UserChallengeService.ChallengeSummaryPathParams>) = flow {
        emit(retrofitRequestHandler.execute {
            userChallengeServiceApi.getUserChallengeStats(queryParam.item.userId, queryParam.item.challengeId)
        })
    }

    override fun insert(queryParam: QueryParam) = userChallengeRepository.insert(queryParam)

    override fun getMyChallengeSummaryTeamStats(queryParam: QueryParam.SingleItemQuery<UserChallengeService.ChallengeSummaryPathParams>) = flow {
        emit(retrofitRequestHandler.execute {
            userChallengeServiceApi.getTeamStats(queryParam.item.userId, queryParam.item.challengeId)
        })
    }

    override fun getAll(queryParam: QueryParam) = userChallengeRepository.getAll(queryParam)

    override fun get(queryParam: QueryParam) = userChallengeRepository.get(queryParam)

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<UserChallenge>?) = userChallengeRepository.saveItem(queryParam)

    /**
     * The body is a one-entry map from slot to the player id as text: slot "A" with playerId 42
     * posts a map of "A" to "42" to user-challenges/{userChallengeId}/challenge-lineups.
     */
    override fun assignPlayerToSlot(userChallengeId: Long, playerId: Long, slot: String) = flow {
        val result = retrofitRequestHandler.execute {
            userChallengeServiceApi.saveLineup(userChallengeId, mapOf(slot to playerId.toString()))
        }
        saveUserChallenge(result)
        emit(result)
    }

    /**
     * Rewards for the whole challenge, keyed only by the query's value; the result is emitted, not
     * stored.
     */
    override fun getChallengeSummaryReward(queryParam: QueryParam.LongValueQuery) = flow {
        emit(retrofitRequestHandler.execute { userChallengeServiceApi.getChallengeRewards(queryParam.value) })
    }

    override fun getMyChallengeSummaryLeaderboard(queryParam: QueryParam.SingleItemQuery<UserChallengeService.ChallengeSummaryPathParams>) = flow {
        emit(retrofitRequestHandler.execute {
            userChallengeServiceApi.getUserLeaderboard(queryParam.item.userId, queryParam.item.challengeId)
        })
    }

    // The user's entry in a challenge; fetchChallengeRewards (stadium, countdown, coins, player
    // profile) loads the same entry.
    override fun fetchChallengeRewards(challengeId: Long) = fetchUserChallengeStatus(challengeId)

    /**
     * Loads the entry by challenge id rather than by its own id, through
     * user-challenges/challenge/{challengeId}, and stores it; fetchChallengeRewards delegates
     * here.
     */
    override fun fetchUserChallengeStatus(challengeId: Long) = flow {
        val result = retrofitRequestHandler.execute { userChallengeServiceApi.getChallenge(challengeId) }
        saveUserChallenge(result)
        emit(result)
    }

    override fun getChallengeSummaryLeaderboard(queryParam: QueryParam.LongValueQuery) = flow {
        emit(retrofitRequestHandler.execute { userChallengeServiceApi.getChallengeLeaderboard(queryParam.value) })
    }

    /**
     * Joining is a POST to the path that fetchUserChallengeStatus reads with GET; the entry the
     * server returns is stored before it is emitted.
     */
    override fun joinChallenge(challengeId: Long) = flow {
        val result = retrofitRequestHandler.execute { userChallengeServiceApi.joinChallenge(challengeId) }
        saveUserChallenge(result)
        emit(result)
    }

    override fun getChallengeSummaryTeamStats(queryParam: QueryParam.LongValueQuery) = flow {
        emit(retrofitRequestHandler.execute { userChallengeServiceApi.getChallengeTeamStats(queryParam.value) })
    }

    /**
     * Looks the entry up by its own id, unlike fetchUserChallengeStatus, and stores it.
     */
    override fun getUserChallengeById(userChallengeId: Long) = flow {
        val result = retrofitRequestHandler.execute { userChallengeServiceApi.getUserChallenge(userChallengeId) }
        saveUserChallenge(result)
        emit(result)
    }

    override fun listUserChallenges(challengeId: Long) = flow {
        emit(retrofitRequestHandler.execute { userChallengeServiceApi.getUserTrivia(challengeId) })
    }

    /**
     * The slot travels in the path and no body is sent; the updated entry is stored.
     */
    override fun removePlayerFromSlot(userChallengeId: Long, slot: String) = flow {
        val result = retrofitRequestHandler.execute { userChallengeServiceApi.updateLineup(userChallengeId, slot) }
        saveUserChallenge(result)
        emit(result)
    }

    override fun getMyChallengeSummaryReward(queryParam: QueryParam.SingleItemQuery<UserChallengeService.ChallengeSummaryPathParams>) = flow {
        emit(retrofitRequestHandler.execute {
            userChallengeServiceApi.getUserRewards(queryParam.item.userId, queryParam.item.challengeId)
        })
    }


    interface UserChallengeService {

        /**
         * Request body for createUserChallenge: the entry id and an optional formation name.
         */
        data class FormationDto(
            val id: Long,
            val formationName: String?
        )

        data class ChallengeSummaryPathParams(
            val userId: Long,
            val challengeId: Long
        )

        @GET("user-challenges/{userChallengeId}")
        suspend fun getUserChallenge(@Path("userChallengeId") userChallengeId: Long): UserChallenge

        @GET(" user-challenges/tfc-users/{userId}/challenges/{challengeId}/rewards")
        suspend fun getUserRewards(
            @Path("userId") userId: Long,
            @Path("challengeId") challengeId: Long
        ): Rewards

        @GET("user-challenges/challenge/{challengeId}")
        suspend fun getChallenge(@Path("challengeId") challengeId: Long): UserChallenge

        @GET(" user-challenges/challenges/{challengeId}/rewards")
        suspend fun getChallengeRewards(@Path("challengeId") challengeId: Long): Rewards

        @GET("user-challenges/tfc-users/{userId}/challenges/{challengeId}/leaderboard")
        suspend fun getUserLeaderboard(
            @Path("userId") userId: Long,
            @Path("challengeId") challengeId: Long
        ): Leaderboard

        @GET("user-challenges/challenges/{challengeId}/leaderboard")
        suspend fun getChallengeLeaderboard(@Path("challengeId") challengeId: Long): Leaderboard

        @GET("user-challenges/tfc-users/{userId}/challenges/{challengeId}/user-stats")
        suspend fun getUserChallengeStats(
            @Path("userId") userId: Long,
            @Path("challengeId") challengeId: Long
        ): UserStats

        @GET("user-challenges/tfc-users/{userId}/challenges/{challengeId}/team-stats")
        suspend fun getTeamStats(
            @Path("userId") userId: Long,
            @Path("challengeId") challengeId: Long
        ): TeamStats

        @GET("user-challenges/challenges/{challengeId}/team-stats")
        suspend fun getChallengeTeamStats(@Path("challengeId") challengeId: Long): TeamStats

        @GET("user-challenges/challenges/{challengeId}/user-stats")
        suspend fun getChallengeUserStats(@Path("challengeId") challengeId: Long): UserStats

        @GET("user-challenges/{userChallengeId}/trivia")
        suspend fun getUserTrivia(@Path("userChallengeId") userChallengeId: Long): TriviaActivity

        @POST("user-challenges/challenge/{challengeId}")
        suspend fun joinChallenge(@Path("challengeId") challengeId: Long): UserChallenge

        @PUT("user-challenges/{userChallengeId}/challenge-lineups/{slot}")
        suspend fun updateLineup(
            @Path("userChallengeId") userChallengeId: Long, @Path("slot")
            slot: String
        ): UserChallenge

        /**
         * The map goes in the request body, converted by Retrofit's configured converter.
         */
        @POST("user-challenges/{userChallengeId}/challenge-lineups")
        suspend fun saveLineup(
            @Path("userChallengeId") userChallengeId: Long,
            @Body data: Map<String, String>
        ): UserChallenge

        @PUT("user-challenges/challenge/{challengeId}")
        suspend fun updateChallenge(@Path("challengeId") challengeId: Long): UserChallenge

        @PUT("user-challenges")
        suspend fun createUserChallenge(@Body formation: FormationDto): UserChallenge

    }
}
