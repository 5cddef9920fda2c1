/*
 * Fetches one page of the accounts that the query's id follows and emits the result to the
 * collector; any query that is not a long-value query throws before a request is made.
 */
package userprofile

import app.repository.QueryParam
import kotlinx.coroutines.flow.FlowCollector

suspend fun getFollowing(queryParam: QueryParam, collector: FlowCollector<Any>) {
    if (!(queryParam is QueryParam.LongValueQuery)) {
        throw UnsupportedOperationException("only QueryParam.ID are supported for now")
    }
    val list = handleRequest {
        api.getFollowing(
            queryParam.getId(),
            queryParam.getPage(),
            queryParam.getSize()
        )
    }
    collector.emit(list)
}
