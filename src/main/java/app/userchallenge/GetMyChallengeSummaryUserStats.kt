/*
 * Fetches the user stats for a challenge summary by routing the query parameter's long id through
 * the facade's request handler and emitting its result once to the collector.
 */
package app.userchallenge

import app.repository.QueryParam
import app.repository.QueryParam.LongValueQuery
import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used to get the User stats for the given User challenge summary
 */
class GetMyChallengeSummaryUserStats(private val queryParam: QueryParam,
                                     val facade: UserChallengeFacade) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        if (queryParam !is LongValueQuery) throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        val result = facade.retrofitRequestHandler.request {
            facade.userChallengeServiceApi.getChallengeUserStats(queryParam.value)
        }
        // Exactly one value is emitted per invocation, after the request returns.
        collector.emit(result)
    }
}
