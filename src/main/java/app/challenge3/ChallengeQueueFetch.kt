/*
 * Fetches one page of a challenge's avatar queue and emits it into a flow collector. collect
 * requires a single-item query holding a ChallengeQueueQuery, then passes its challengeId and
 * sort, with the query's page and size, to getChallengeAvatars inside the request handler's call.
 */
package app.challenge3

import app.repository.QueryParam
import app.repository.Result
import data.challenge.ChallengeRemoteDataSource.ChallengeQueueQuery
import kotlinx.coroutines.flow.FlowCollector

class ChallengeQueueFetch(
    private val queryParam: QueryParam,
    private val service: TFCChallengeService
) {

    suspend fun collect(collector: FlowCollector<Result<List<challenges.UserMini?>?>>) {

        // Any other query shape throws before a request is made, so callers must wrap the queue
        // query this way.
        if (queryParam !is QueryParam.SingleItemQuery<*>)
            throw UnsupportedOperationException("only QueryParam.WithSingleItem are supported for now")

        val param = queryParam.item

        if (param !is ChallengeQueueQuery)
            throw UnsupportedOperationException("only ChallengeQueueQuery are supported for now")

        //call
        val result =
            service
                .retrofitRequestHandler
                .call {

                    service
                        .challengeServiceApi
                        .getChallengeAvatars(
                            challengeId = param.challengeId,
                            sort = param.sort,
                            page = queryParam.page,
                            size = queryParam.size
                        )

                }

        // Each collect emits exactly one value.
        collector.emit(result)

    }
}
