package app.userchallenge

import app.challenge2.UserChallenge
import app.challenge2.UserChallengeFormation
import app.repository.ItemRepository
import app.repository.Result
import app.repository.LongValueQuery
import app.repository.SingleItemQuery
import kotlinx.coroutines.flow.Flow

/**
 * Every operation returns a Flow of Result, so failures arrive as values rather than as thrown
 * exceptions, and callers must check each Result. Entry operations take a LongValueQuery, while
 * formation operations take a SingleItemQuery; callers must build the query type the method
 * expects. Methods taking challengeId work on the challenge, while those taking userChallengeId
 * work on one user's entry in it; passing one ID where the other is expected selects a different
 * record. Slot-based methods take the slot as a plain String with no checks here, so its format
 * rests on the implementation. Both removePlayerFromSlot and updatePlayerPosition return the whole
 * updated UserChallenge, not just the changed slot.
 */
interface UserChallengeRepository: ItemRepository<UserChallenge> {

    /**
     * Lists user challenges for a challenge.
     * @param challengeId The challenge ID.
     * @return user challenges for a challenge.
     */
    fun listUserChallenges(challengeId: Long): Flow<Result<List<UserChallenge>>>

    /**
     * Creates a new user challenge entry.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun createChallengeEntry(query: LongValueQuery): Flow<Result<UserChallenge>>

    /**
     * Deletes a user challenge.
     * @param userChallengeId The user challenge ID.
     * @return UserChallenge.
     */
    fun deleteUserChallenge(userChallengeId: Long): Flow<Result<UserChallenge>>

    /**
     * Finishes a user challenge entry.
     * @param userChallengeId The ID of the user challenge to finish.
     * @return The UserChallenge wrapped in a Result.
     */
    fun finishUserChallenge(userChallengeId: Long): Flow<Result<UserChallenge>>

    /**
     * Updates a user challenge entry.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun updateChallengeEntry(query: LongValueQuery): Flow<Result<UserChallenge>>


    /**
     * Cancels a user challenge entry.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun cancelChallengeEntry(query: LongValueQuery): Flow<Result<UserChallenge>>

    /**
     * Loads the user challenge status.
     * @param challengeId The challenge ID.
     * @return UserChallenge.
     */
    fun fetchUserChallengeStatus(challengeId: Long): Flow<Result<UserChallenge>>


    /**
     * Loads the challenge rewards.
     * @param challengeId The challenge ID.
     * @return UserChallenge.
     */
    fun fetchChallengeRewards(challengeId: Long): Flow<Result<UserChallenge>>

    /**
     * Submits a user challenge entry.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun submitChallengeEntry(query: LongValueQuery): Flow<Result<UserChallenge>>

    /**
     * Saves a user challenge formation.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun saveFormation(query: SingleItemQuery): Flow<Result<UserChallenge>>

    /**
     * Saves a user challenge draft.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun saveFormationDraft(query: SingleItemQuery): Flow<Result<UserChallenge>>


    /**
     * Loads a user challenge formation.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun loadFormation(query:SingleItemQuery): Flow<Result<UserChallenge>>


    /**
     * Resets a user challenge formation.
     * @param query Query parameters.
     * @return UserChallenge.
     */
    fun resetFormation(query: SingleItemQuery): Flow<Result<UserChallenge>>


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
