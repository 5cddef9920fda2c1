/*
 * Fetches one user's rewards for one challenge. It accepts only a single-item query holding
 * ChallengeSummaryPathParams, passes its userId and challengeId to the service, and emits the
 * request result to the collector.
 */
package app.userchallenge

import app.repository.QueryParam
import app.repository.Result
import app.userchallenge.UserChallengeFacade.UserChallengeService.ChallengeSummaryPathParams
import kotlinx.coroutines.flow.FlowCollector

open class ChallengeSummaryReward(
    private val queryParam: QueryParam,
    private val facade: UserChallengeFacade
) {

    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {

        // A rejected query throws here, so no request is made and nothing is emitted.
        if (queryParam !is QueryParam.SingleItemQuery<*>) {
            throw UnsupportedOperationException("only QueryParam.ID are supported for now")
        }
        if (queryParam.value !is ChallengeSummaryPathParams) {
            throw UnsupportedOperationException("only ChallengeSummaryPathParams are supported for now")
        }

        val result = with(facade.retrofitRequestHandler) {
            execute {
                // The cast cannot fail because the value type was checked just above.
                with(queryParam.value as ChallengeSummaryPathParams) {
                    facade.userChallengeServiceApi.getUserRewards(userId, challengeId)
                }
            }
        }

        collector.emit(result)
    }

}
