/*
 * Fetches one page of XP activity summaries through the owner's API and request handler, then
 * emits the result into the given flow collector. Any query type other than LongValueQuery throws
 * before a request is made.
 */
package app.activity

import app.repository.QueryParam
import kotlinx.coroutines.flow.FlowCollector

class XpActivityContinuation(
    private val owner: AppActivityService,
    private val queryParam: QueryParam
) {

    suspend fun  run(scope: FlowCollector<List<XpActivitySummary>>) {
        if (queryParam !is QueryParam.LongValueQuery)
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        val res = owner.retrofitRequestHandler.handleRequest {
            owner.activityServiceApi.fetchXpLogs(
                queryParam.value,
                queryParam.page,
                queryParam.size,
                listOf("createdDate,desc")
            )
        }
        scope.emit(res)
    }

}
