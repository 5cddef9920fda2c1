/*
 * Builds drop API URLs by hand and fetches them through Retrofit, wrapping each call in the
 * inherited execute helper and emitting the result from a cold Flow. getAll requests one page of
 * drops, narrowed by a status or a search term taken from a DropQueryParam. get fetches a single
 * drop by its numeric id. Any other parameter type makes the flow fail once it is collected.
 */
package app.drop2

import android.net.Uri
import app.drop.Drop
import app.drop.ListDropResponse
import app.retrofit.RemoteRequestHandlerAlt
import app.repository.QueryParam
import app.repository.RetrofitDataSource2Base
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Url

class DropRemoteDataSource(
    private val dropApi: DropApi,
    retrofitRequestHandler2: RemoteRequestHandlerAlt,
) : RetrofitDataSource2Base<Drop>(
    retrofitRequestHandler2
) {

    interface DropApi {
        @GET
        suspend fun fetchDrops(@Url url: String): ListDropResponse

        @GET
        suspend fun fetchDrop(@Url url: String): Drop
    }

    /**
     * Nothing runs until the flow is collected, and an error() thrown inside reaches the
     * collector.
     */
    override fun getAll(param: QueryParam): Flow<List<Drop>> = flow {

        when (param) {
            is QueryParam.SingleItemQuery<*> -> {
                val item = param.item
                if (item is DropQueryParam) {
                    // Every list request carries page_token and page_size from the query. For
                    // example, page 2 and size 20 give
                    // .../marketplace-api/drops?page_token=2&page_size=20, and any filter is
                    // appended after these.
                    val uriBuilder = Uri.parse("https://api.marketplace.example/")
                        .buildUpon()
                        .appendPath("marketplace-api")
                        .appendPath("drops")
                        .appendQueryParameter("page_token", param.page.toString())
                        .appendQueryParameter("page_size", param.size.toString())

                    val response: ListDropResponse = when (item) {
                        is DropQueryParam.Get -> {
                            // AllStatuses adds no status parameter, so the unfiltered list is
                            // requested.
                            when (item.category) {
                                is DropDataSource.DropStatus.AllStatuses -> {
                                    // Invoke with just uri
                                }
                                is DropDataSource.DropStatus.PublishedStatus -> {
                                    uriBuilder.appendQueryParameter("status", "PUBLISHED")
                                }
                                is DropDataSource.DropStatus.SoldOutStatus -> {
                                    uriBuilder.appendQueryParameter("status", "SOLD_OUT")
                                }
                            }
                            execute { dropApi.fetchDrops(uriBuilder.build().toString()) }
                        }
                        is DropQueryParam.Query -> {
                            // The builder encodes the search text, so spaces or ampersands in it
                            // stay inside this one parameter.
                            uriBuilder.appendQueryParameter("search", item.query)
                            execute { dropApi.fetchDrops(uriBuilder.build().toString()) }
                        }
                    }
                    // A null drops field is emitted as an empty list, so collectors get a list
                    // rather than null.
                    emit(response.drops ?: emptyList())
                } else {
                    error("Only DropQueryParam is supported ")
                }
            }

            else -> {
                error("Only QueryParam.WithSingleItem is supported for now!")
            }
        }
    }

    override fun get(param: QueryParam): Flow<Drop?> = flow {
        when (param) {
            is QueryParam.LongValueQuery -> {
                // The id becomes a path segment, so a value of 42 yields
                // .../marketplace-api/drops/42.
                val uri = Uri
                    .parse("https://api.marketplace.example/")
                    .buildUpon()
                    .appendPath("marketplace-api")
                    .appendPath("drops")
                    .appendPath(param.value.toString())
                val response = execute { dropApi.fetchDrop(uri.build().toString()) }
                emit(response)
            }
            else -> {
                error("Only QueryParam.WithSingleItem is supported for now!")
            }
        }
    }
}
