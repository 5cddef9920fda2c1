/*
 * Contract for player profiles: the item repository operations plus remote follower, follow,
 * unfollow and performance-history calls, each returned as a Flow of Result. fetch turns the
 * flow-based get into a one-shot suspend call.
 */
package playerprofile

import app.player2.PerformanceHistory
import app.player2.PlayerProfile
import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.QueryParam.LongValueQuery
import app.repository.Result
import challenges.UserMini
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

interface PlayerProfileService: ItemRepository<PlayerProfile> {
    fun getPlayerPerformanceHistory(queryParam: QueryParam.SingleItemQuery<*>) :Flow<Result<PerformanceHistory>>
    fun followPlayer(queryParam: LongValueQuery) : Flow<Result<Any>>

    fun unfollowPlayer(value: LongValueQuery): Flow<Result<Unit>>

    fun getPlayerFollowers(allQueryParam: LongValueQuery) : Flow<Result<List<UserMini>>>

    /** The profile the query names, from the first result of [get]; a failed request throws its error. */
    suspend fun fetch(queryParam: LongValueQuery): PlayerProfile =
        when (val result = get(queryParam).first()) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.error
        }
}
