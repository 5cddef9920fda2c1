/*
 * Reads difficulty levels only from the server: the repository base gets a remote data source and
 * no local source or pager. A getAll request reaches DifficultyLevelRemoteDataSource, which calls
 * the Retrofit interface through safeApiCall and emits one Result.
 */
package difficulty

import app.difficulty.DifficultyLevel
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import app.retrofit.RetrofitRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The difficulty levels (the XP an item or a challenge asks for), read a page at a time from the
 * server through [DifficultyLevelApi].
 */
class AppDifficultyLevelService(
    difficultyLevelApi: DifficultyLevelApi,
    retrofitRequestHandler: RetrofitRequestHandler
) : BaseRepository<DifficultyLevel>(
    localDataSource = null,
    remoteDataSource = DifficultyLevelRemoteDataSource(difficultyLevelApi, retrofitRequestHandler),
    pager = null
) {

    private class DifficultyLevelRemoteDataSource(
        private val difficultyLevelApi: DifficultyLevelApi,
        retrofitRequestHandler: RetrofitRequestHandler
    ) : RetrofitDataSourceBase<DifficultyLevel>(retrofitRequestHandler) {

        /**
         * The flow is cold: nothing is requested until it is collected, and each collection makes
         * a new request.
         */
        override fun getAll(queryParam: QueryParam): Flow<Result<List<DifficultyLevel>>> = flow {
            if (queryParam is QueryParam.PageQuery) {
                // Emits exactly one result per collection, for the given page and size.
                emit(safeApiCall { difficultyLevelApi.getDifficultyLevels(queryParam.page, queryParam.size) })
            } else {
                // Any other query kind throws IllegalStateException inside the flow, so it reaches
                // the collector as an exception, not as an emitted failure.
                error("$queryParam not supported")
            }
        }
    }

    interface DifficultyLevelApi {

        /**
         * The path is relative to the Retrofit base URL, giving for example
         * difficulty-levels?page=0&size=20.
         */
        @GET("difficulty-levels")
        suspend fun getDifficultyLevels(
            @Query("page") page: Int,
            @Query("size") size: Int
        ): List<DifficultyLevel>
    }
}
