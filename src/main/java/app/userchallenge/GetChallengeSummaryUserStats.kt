/*
 * Fetches one user's stats for one challenge: checks the query parameter's shape, runs the service
 * call through the facade's request handler, and emits that handler's result to the collector
 * once.
 */
package app.userchallenge

import app.repository.QueryParam
import app.repository.QueryParam.SingleItemQuery
import app.repository.Result
import app.userchallenge.UserChallengeFacade.UserChallengeService.ChallengeSummaryPathParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used to get the User stats for the given User Challenge
 */
class GetChallengeSummaryUserStats(private val queryParam: QueryParam,
                                   val facade: UserChallengeFacade) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        if (queryParam !is SingleItemQuery<*>) throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        // Both checks run before any request, so a wrong parameter throws to the caller and
        // nothing is emitted.
        if (queryParam.value !is ChallengeSummaryPathParams) throw UnsupportedOperationException("only ChallengeSummaryPathParams are supported for now")
        val result = facade.retrofitRequestHandler.request {
            val params = queryParam.value
            facade.userChallengeServiceApi.getUserChallengeStats(params.userId, params.challengeId)
        }
        collector.emit(result)
    }
}
