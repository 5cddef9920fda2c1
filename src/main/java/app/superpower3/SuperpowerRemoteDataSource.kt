/*
 * Fetches superpower lists over HTTP and emits one result per collection, picking the endpoint
 * from the query type. A long-valued query asks for one user's superpowers by id. A single-item
 * query carrying a Boolean asks for the general list using that flag. Both pass the query's page
 * and size through and wrap the call in the inherited safeApiCall. Any other query type, or a
 * non-Boolean single item, raises an error before a request is built.
 */
package app.superpower3

import app.model.item.Superpower
import app.retrofit.RetrofitRequestHandler
import app.repository.QueryParam
import app.repository.Result
import app.repository.RetrofitDataSourceBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class SuperpowerRemoteDataSource(
    private val superpowerApi: SuperpowerApi,
    retrofitRequestHandler: RetrofitRequestHandler
) :
    RetrofitDataSourceBase<Superpower>(retrofitRequestHandler) {

    override fun getAll(queryParam: QueryParam): Flow<Result<List<Superpower>>> = flow {
        emit(
            when (queryParam) {
                is QueryParam.LongValueQuery -> {
                    safeApiCall {
                        superpowerApi.fetchUserSuperpowers(
                            queryParam.value as Long,
                            queryParam.page,
                            queryParam.size
                        )
                    }
                }
                is QueryParam.SingleItemQuery<*> -> {
                    // This check also lets value be passed below as the Boolean parameter.
                    if (queryParam.value !is Boolean)
                        error("Only QueryParam.WithSingleItem<Boolean> is supported for now!")
                    safeApiCall {
                        superpowerApi.fetchGeneralSuperpowers(
                            queryParam.value,
                            queryParam.page,
                            queryParam.size
                        )
                    }
                }
                else -> error("Only QueryParam.ID and QueryParam.WithSingleItem is supported for now!")
            }
        )
    }

    interface SuperpowerApi {
        /**
         * The path segment is filled from id, and page and size become query parameters. For
         * example, id 7, page 0 and size 20 give tfc-users/7/items/superpower?page=0&size=20.
         */
        @GET("tfc-users/{tfcUserId}/items/superpower")
        suspend fun fetchUserSuperpowers(
            @Path("tfcUserId") id: Long,
            @Query("page") page: Int,

            @Query("size") maxItemSize: Int
        ): List<Superpower>

        /**
         * generalOnly is sent as a query flag next to the page and size.
         */
        @GET("items/superpower")
        suspend fun fetchGeneralSuperpowers(
            @Query("generalOnly") generalOnly: Boolean,
            @Query("page") page: Int,
            @Query("size") maxItemSize: Int
        ): List<Superpower>
    }
}
