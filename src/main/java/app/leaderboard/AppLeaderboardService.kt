/*
 * Serves leaderboard data as cold flows: each call builds a flow that, when collected, runs one
 * Retrofit request through the request handler and emits that request's single Result. Lookups of
 * LeaderboardUser items are delegated wholesale to the injected repository, so only search and
 * categories reach the network through this class.
 */
package app.leaderboard

import app.repository.BaseRepository
import app.repository.ItemRepository
import app.repository.QueryParam
import kotlinx.coroutines.flow.flow
import leaderboard.LeaderboardPeriodCategory
import leaderboard.LeaderboardUser
import leaderboard.UserSearchResult
import app.retrofit.RetrofitRequestHandler
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

class AppLeaderboardService(
    private val retrofitRequestHandler: RetrofitRequestHandler,
    private val leaderboardServiceApi: LeaderboardApi,
    private val leaderboardUserRepository: BaseRepository<LeaderboardUser>,

    ) : LeaderboardService, ItemRepository<LeaderboardUser> by leaderboardUserRepository {
    /**
     * Only a String value is sent, as the username query along with the param's page and size. Any
     * other value type makes the flow throw UnsupportedOperationException when it is collected,
     * not when this method is called.
     */
    override fun queryUsers(queryParam: QueryParam.SingleItemQuery<*>): Flow<Result<List<UserSearchResult>>> = flow {
        if (queryParam !is QueryParam.SingleItemQuery<*>) {
            throw UnsupportedOperationException("only QueryParam.WithSingleItem are supported for now")
        }
        val value = queryParam.value
        if (value is String) {
            val searchResults = retrofitRequestHandler.execute {
                leaderboardServiceApi.searchUsers(value, queryParam.page, queryParam.size)
            }
            emit(searchResults)
        } else {
            throw UnsupportedOperationException("only Strings are supported for now")
        }

    }

    /**
     * Each collection issues a fresh category request, so two collectors trigger two calls.
     */
    override fun getLeaderboardCategories(): Flow<Result<LeaderboardPeriodCategory>> = flow {
        val fetchCategoriesResult = retrofitRequestHandler.execute {
            leaderboardServiceApi.fetchCategories()
        }
        emit(fetchCategoriesResult)
    }

    /**
     * Retrofit endpoints for leaderboard categories and user search.
     */
    interface LeaderboardApi {

        /**
         * Paths are relative to the Retrofit base URL configured wherever this interface is
         * created.
         */
        @GET("leaderboard/ranking/category")
        suspend fun fetchCategories() : LeaderboardPeriodCategory

        @GET("tfc-users/search")
        suspend fun searchUsers(
            @Query("username") value: String,
            @Query("page") page: Int,
            @Query("size") size: Int,
        ): List<UserSearchResult>

    }

}
