/*
 * Declares the challenge data contract: the item repository operations for Challenge plus
 * coroutine flows for status, prize pools, challenge lists, sponsors, avatars and competitions.
 * Most results are wrapped in Result, but prize pools come back bare, and observe simply forwards
 * to getChallengePrizePools.
 */
package app.challenge3

import app.prize.Challenge
import app.prize.Challenge2
import app.prize.ChallengeItem
import app.prize.ChallengeStatus
import app.prize.PrizePools
import app.prize.Sponsor
import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.Result
import challenges.UserMini
import kotlinx.coroutines.flow.Flow

interface ChallengeService : ItemRepository<Challenge> {
    fun getChallengeStatus(challengeId: Long): Flow<Result<ChallengeStatus>>

    fun getChallengePrizePools(queryParam: QueryParam.LongValueQuery): Flow<PrizePools>

    /** The prize pools of the challenge the query names. */
    fun observe(queryParam: QueryParam.LongValueQuery): Flow<PrizePools?> = getChallengePrizePools(queryParam)

    fun getChallenges(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<List<Challenge2>>>

    /**
     * The outer Result, the list and each sponsor may all be null, so callers handle absence at
     * every level.
     */
    fun getChallengeSponsors(challengeId: Long): Flow<Result<List<Sponsor?>?>?>

    fun getChallengeAvatars(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<List<UserMini?>?>?>

    fun getChallengeCompetitions(queryParam: QueryParam.PageQuery): Flow<Result<List<ChallengeItem>>>
}
