package app.userchallenge

import app.challenge2.UserChallenge
import app.challenge2.UserChallengeFormation
import app.repository.ItemRepository
import app.repository.Result
import app.repository.QueryParam.LongValueQuery
import app.repository.QueryParam.SingleItemQuery
import app.scoring.Leaderboard
import app.scoring.Rewards
import app.scoring.TeamStats
import app.scoring.UserStats
import app.trivia4.TriviaActivity
import app.userchallenge.UserChallengeFacade.UserChallengeService.ChallengeSummaryPathParams
import kotlinx.coroutines.flow.Flow

/**
 * Every operation returns a Flow of Result, so failures arrive as values rather than as thrown
 * exceptions, and callers must check each Result. Challenge-wide summary operations take a LongValueQuery, while
 * one user's summary operations take a SingleItemQuery; callers must build the query type the method
 * expects. Methods taking challengeId work on the challenge, while those taking userChallengeId
 * work on one user's entry in it; passing one ID where the other is expected selects a different
 * record. Slot-based methods take the slot as a plain String with no checks here, so its format
 * rests on the implementation. Both removePlayerFromSlot and updatePlayerPosition return the whole
 * updated UserChallenge, not just the changed slot.
 */
interface UserChallengeRepository: ItemRepository<UserChallenge> {

    /**
     * Loads the trivia activity of a user challenge.
     * @param challengeId The user challenge ID.
     * @return the trivia activity.
     */
    fun listUserChallenges(challengeId: Long): Flow<Result<TriviaActivity>>

    /**
     * Creates a new user challenge entry (joins the challenge).
     * @param challengeId The challenge ID.
     * @return UserChallenge.
     */
    fun joinChallenge(challengeId: Long): Flow<Result<UserChallenge>>

    /**
     * Confirms the user's entry in a challenge, the last step of joining it.
     * @param userChallengeId The challenge ID.
     * @return UserChallenge.
     */
    fun deleteUserChallenge(userChallengeId: Long): Flow<Result<UserChallenge>>

    /**
     * Loads a user challenge entry.
     * @param userChallengeId The ID of the user challenge.
     * @return The UserChallenge wrapped in a Result.
     */
    fun getUserChallengeById(userChallengeId: Long): Flow<Result<UserChallenge>>

    /** The same entry, by a query holding the user challenge ID. */
    fun getUserChallenge(queryParam: LongValueQuery): Flow<Result<UserChallenge>> = getUserChallengeById(queryParam.value)

    /**
     * Loads the summary user stats of a challenge.
     * @param queryParam The challenge ID.
     * @return UserStats.
     */
    fun getChallengeSummaryUserStats(queryParam: LongValueQuery): Flow<Result<UserStats>>


    /**
     * Loads the summary rewards of a challenge.
     * @param queryParam The challenge ID.
     * @return Rewards.
     */
    fun getChallengeSummaryReward(queryParam: LongValueQuery): Flow<Result<Rewards>>

    /**
     * Loads the summary team stats of a challenge.
     * @param queryParam The challenge ID.
     * @return TeamStats.
     */
    fun getChallengeSummaryTeamStats(queryParam: LongValueQuery): Flow<Result<TeamStats>>

    /**
     * Loads the user challenge status.
     * @param challengeId The challenge ID.
     * @return UserChallenge.
     */
    fun fetchUserChallengeStatus(challengeId: Long): Flow<Result<UserChallenge>>


    /**
     * Loads the user's entry in a challenge, with its rewards; the same entry as
     * fetchUserChallengeStatus.
     * @param challengeId The challenge ID.
     * @return UserChallenge.
     */
    fun fetchChallengeRewards(challengeId: Long): Flow<Result<UserChallenge>>

    /**
     * Loads the summary leaderboard of a challenge.
     * @param queryParam The challenge ID.
     * @return Leaderboard.
     */
    fun getChallengeSummaryLeaderboard(queryParam: LongValueQuery): Flow<Result<Leaderboard>>

    /**
     * Loads one user's summary stats in a challenge.
     * @param queryParam The user and challenge IDs.
     * @return UserStats.
     */
    fun getMyChallengeSummaryUserStats(queryParam: SingleItemQuery<ChallengeSummaryPathParams>): Flow<Result<UserStats>>

    /**
     * Loads one user's summary rewards in a challenge.
     * @param queryParam The user and challenge IDs.
     * @return Rewards.
     */
    fun getMyChallengeSummaryReward(queryParam: SingleItemQuery<ChallengeSummaryPathParams>): Flow<Result<Rewards>>


    /**
     * Loads one user's summary leaderboard in a challenge.
     * @param queryParam The user and challenge IDs.
     * @return Leaderboard.
     */
    fun getMyChallengeSummaryLeaderboard(queryParam: SingleItemQuery<ChallengeSummaryPathParams>): Flow<Result<Leaderboard>>


    /**
     * Loads one user's summary team stats in a challenge.
     * @param queryParam The user and challenge IDs.
     * @return TeamStats.
     */
    fun getMyChallengeSummaryTeamStats(queryParam: SingleItemQuery<ChallengeSummaryPathParams>): Flow<Result<TeamStats>>


    /**
     * Updates a Player position.
     * @param userChallengeId The user challenge ID.
     * @param formation The formation.
     * @return UserChallenge.
     */
    fun updatePlayerPosition(userChallengeId: Long, formation: UserChallengeFormation): Flow<Result<UserChallenge>>


    /**
     * Assigns a player to a slot.
     * @param userChallengeId The user challenge ID.
     * @param playerId The player ID.
     * @param slot The slot.
     * @return UserChallenge.
     */
    fun assignPlayerToSlot(userChallengeId: Long, playerId: Long, slot: String): Flow<Result<UserChallenge>>

    /**
     * Updates Lineup, specifically by removing a player in a position.
     * @param userChallengeId The user challenge ID.
     * @param slot The slot.
     * @return UserChallenge.
     */
    fun removePlayerFromSlot(userChallengeId: Long, slot: String): Flow<Result<UserChallenge>>

}
