/*
 * Loads leaderboard users page by page for the Paging library. Each load takes the requested key,
 * or page 0 on the first load, writes it into the shared query object and waits for the first
 * emission of the remote source's flow. A success becomes a forward-only page, and an empty page
 * ends the list. A failure result or any thrown exception becomes a load error.
 */
package app.leaderboard4

import app.platform.Logger
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.first
import leaderboard.LeaderboardUser
import androidx.paging.PagingSource
import androidx.paging.PagingState

class LeaderboardPagingSource(
    private val leaderboardRemoteDataSource: RetrofitDataSourceBase<LeaderboardUser>,
    private val queryParam: QueryParam,
    private val logger: Logger
) : PagingSource<Int, LeaderboardUser>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 0
    }

    override fun getRefreshKey(state: PagingState<Int, LeaderboardUser>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaderboardUser> =
        try {

            val nextPage = params.key ?: STARTING_PAGE_INDEX
            // The same query object is reused by every load, so its page field is overwritten each
            // time.
            queryParam.page = nextPage

            val result = leaderboardRemoteDataSource.getAll(queryParam).first()

            when (result) {
                is Result.Success -> {

                    LoadResult.Page(
                        data = result.value,
                        prevKey = null,
                        nextKey = if (result.value.isNotEmpty()) nextPage + 1 else null
                    )
                }
                is Result.Failure -> LoadResult.Error(throwable = result.error)
            }
        } catch (ex: Exception) {
            // The message is built lazily from the load parameters, so the page key is included.
            logger.logError({ "Could not fetch data $params" }, ex)
            LoadResult.Error(ex)
        }
}
