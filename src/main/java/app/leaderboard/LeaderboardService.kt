/*
 * Contract for leaderboard access: repository-style lookup of LeaderboardUser items, plus two
 * flow-returning calls for username search and for period categories, each emitting a Result.
 */
package app.leaderboard

import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import leaderboard.LeaderboardPeriodCategory
import leaderboard.LeaderboardUser
import leaderboard.UserSearchResult

interface LeaderboardService : ItemRepository<LeaderboardUser> {

    fun queryUsers(queryParam: QueryParam.SingleItemQuery<*>) : Flow<Result<List<UserSearchResult>>>

    fun getLeaderboardCategories() : Flow<Result<LeaderboardPeriodCategory>>

}
