/*
 * Builds a paged flow of leaderboard users from a remote data source only, with no local source or
 * pager passed to the base repository. saveItem creates a Pager whose page size comes from the
 * given query. Its factory makes a fresh paging source on each refresh, and every source shares
 * that one query object and writes page numbers into it. The nested period classes and parameter
 * holders only carry strings and flags.
 */
package app.leaderboard4

import app.platform.Logger
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.RetrofitDataSourceBase
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import leaderboard.LeaderboardUser
import androidx.paging.Pager
import androidx.paging.PagingConfig

class LeaderboardRepository(
    private val remoteDataSource: RetrofitDataSourceBase<LeaderboardUser>,
    private val logger: Logger

) : BaseRepository<LeaderboardUser>(localDataSource = null, remoteDataSource = remoteDataSource, pager = null) {

    /**
     * The query must not be null: the non-null assertion throws when the config is built, before
     * any paging starts.
     */
    override fun saveItem(f: QueryParam.SingleItemQuery<LeaderboardUser>?): Flow<PagingData<LeaderboardUser>> =
        Pager(
            config = PagingConfig(
                pageSize = f!!.size,
                prefetchDistance = PREFETCH_DISTANCE,
                maxSize = MAX_SIZE
            ),
            pagingSourceFactory = {
                LeaderboardPagingSource(
                    remoteDataSource,
                    f,
                    logger
                )
            }
        ).flow

    fun getLogger(): Logger = logger

    sealed class QueryPeriod(val period: String) {

        class DefaultPeriod(period: String) : QueryPeriod(period)

        class ThisPeriod(period: String) : QueryPeriod(period)

        class CustomPeriod(period: String) : QueryPeriod(period)
    }

    data class LeaderboardQueryParams(
        val type: String,
        val period: String,
        val following: Boolean?,
        val startDate: String?,
        val username: String?
    )

    data class LeaderboardMeQueryParams(
        val type: String,
        val period: String,
        val startDate: String?
    )

    /**
     * The Paging library requires maxSize to be at least pageSize plus twice the prefetch
     * distance. With these values, a query size above 50 makes PagingConfig throw
     * IllegalArgumentException.
     */
    companion object {
        private const val PREFETCH_DISTANCE = 10
        private const val MAX_SIZE = 70
    }
}
