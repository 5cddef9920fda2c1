package app.leaderboard4

import app.platform.Logger
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import coroutines.awaitFirst
import leaderboard.LeaderboardUser
import paging.PagedSource
import paging.PagedState

class LeaderboardPagingSource(
    private val leaderboardRemoteDataSource: RetrofitDataSourceBase<LeaderboardUser>,
    private val queryParam: QueryParam,
    private val logger: Logger
) : PagedSource<Int, LeaderboardUser>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 0
    }

    override fun getRefreshKey(state: PagedState<Int, LeaderboardUser>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: Params<Int>): Outcome<Int, LeaderboardUser> =
        try {

            // A null key means the first load, which starts at page 0.
            val nextPage = params.key ?: STARTING_PAGE_INDEX
            // The shared query param is changed in place, so every load from this source writes
            // its page into the same object.
            queryParam.setPage(nextPage)

            val result = leaderboardRemoteDataSource.fetch(queryParam).awaitFirst()

            when (result) {
                is Result.Success -> {

                    Outcome.Loaded(
                        data = result.value,
                        nextKey = if (result.value.isNotEmpty()) nextPage + 1 else null
                    )
                }
                is Result.Failure -> Outcome.Failed(exception = result.error)
            }
        } catch (ex: Exception) {
            // Any thrown error becomes a failed outcome instead of escaping to the pager.
            logger.logError(ex, "Could not fetch data $params")
            Outcome.Failed(ex)
        }
}
