package playerprofile

import app.player2.PerformanceHistory
import app.player2.PlayerProfile
import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.QueryParam.LongValueQuery
import app.repository.Result
import challenges.UserMini
import kotlinx.coroutines.flow.Flow

/**
 * Besides the inherited item queries, each call returns a cold Flow that emits one Result per
 * collection.
 */
interface PlayerProfileService: ItemRepository<PlayerProfile> {
    fun getPlayerPerformanceHistory(queryParam: QueryParam.SingleItemQuery<*>) :Flow<Result<PerformanceHistory>>
    fun followPlayer(queryParam: LongValueQuery) : Flow<Result<Any>>

    fun unfollowPlayer(value: LongValueQuery): Flow<Result<Unit>>

    fun getPlayerFollowers(allQueryParam: LongValueQuery) : Flow<Result<List<UserMini>>>
}
