/*
 * Fetches one page of challenges filtered by category and competition and emits it into a flow
 * collector. collect requires a single-item query holding ChallengeV2QueryParams, then sends the
 * category's name, the competitionId and the query's page and size to getChallenges.
 */
package app.challenge3

import app.repository.QueryParam
import app.repository.Result
import data.challenge.ChallengeV2Pager.ChallengeV2QueryParams
import kotlinx.coroutines.flow.FlowCollector

class ChallengesV2Fetch(
    private val queryParam: QueryParam,
    private val service: TFCChallengeService
) {

    suspend fun collect(collector: FlowCollector<Result<List<app.prize.Challenge2>>>) {

        // Other query shapes throw before any request is sent.
        if (queryParam !is QueryParam.SingleItemQuery<*>)
            throw UnsupportedOperationException("only QueryParam.WithSingleItem are supported for now")

        val param = queryParam.item

        if (param !is ChallengeV2QueryParams)
            throw UnsupportedOperationException("only ChallengeV2QueryParams are supported for now")


        //call
        val result =
            service
                .retrofitRequestHandler
                .call {

                    service
                        .challengeServiceApi
                        .getChallenges(
                            category = param.category.name,
                            competitionId = param.competitionId,
                            page = queryParam.page,
                            size = queryParam.size
                        )

                }

        collector.emit(result)

    }
}
