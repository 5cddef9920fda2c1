package data.challenge

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.platform.Logger
import app.prize.Challenge
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.first

class ChallengeRemotePagingSource(
    private val remoteDataSource: RetrofitDataSourceBase<Challenge>,
    private val logger: Logger
): PagingSource<QueryParam, Challenge>() {

    /**
     * Calling this throws NotImplementedError, so refresh must not rely on a restored key.
     */
    override fun getRefreshKey(state: PagingState<QueryParam, Challenge>): QueryParam? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<QueryParam>): LoadResult<QueryParam, Challenge> {
        //try and get the result, if it doesn't work it will fail
        return try {
            val loadSize = params.loadSize.takeIf { params is LoadParams.Refresh }
            // A missing key becomes an Error result rather than a default first page. This local
            // shadows the LoadParams argument; it is a copy, so Paging's key keeps its page.
            val params = params.key?.copy() ?: return LoadResult.Error(IllegalStateException("Key == null"))
            // The first page's size follows the loadSize Paging asks for, which can be larger than
            // that of later loads; later pages keep that size, so their offsets follow on.
            loadSize?.let { params.setSize(it) }
            when (val data = remoteDataSource.getAll(params).first()) {
                is Result.Success -> {
                    val result = data.value
                    //set the page for next paging
                    params.setPage(params.getPage() + 1)
                    // There is no previous key, so only forward appends happen, and an empty page
                    // yields no next key.
                    LoadResult.Page(result, null, if (result.isEmpty()) null else params)
                }

                is Result.Failure -> {
                    LoadResult.Error(data.error)
                }
            }
        } catch (exception: Exception) {
            //in case of something unexpected
            logger.logError({ "Unexpected error in ${javaClass.name}: $params by $exception" }, exception)
            LoadResult.Error(exception)
        }
    }
}
