/*
 * Fetches one user's leaderboard for one challenge. The query must be a single-item query wrapping
 * ChallengeSummaryPathParams, whose userId and challengeId become the arguments of the API call.
 * The request result is emitted to the collector.
 */
package app.userchallenge

import app.repository.QueryParam
import app.repository.Result
import app.userchallenge.UserChallengeFacade.UserChallengeService.ChallengeSummaryPathParams
import kotlinx.coroutines.flow.FlowCollector

open class ChallengeSummaryLeaderboard(
    private val queryParam: QueryParam,
    private val facade: UserChallengeFacade
) {

    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {

        // Any other query shape throws before a request is sent, so nothing is emitted.
        if (queryParam !is QueryParam.SingleItemQuery<*>) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
        if (queryParam.value !is ChallengeSummaryPathParams) {
            throw UnsupportedOperationException("only ChallengeSummaryPathParams are supported for now")
        }

        val result = with(facade.retrofitRequestHandler) {
            execute {
                // The cast cannot fail after the value-type check above.
                with(queryParam.value as ChallengeSummaryPathParams) {
                    facade.userChallengeServiceApi.getUserLeaderboard(userId, challengeId)
                }
            }
        }

        collector.emit(result)
    }

}
