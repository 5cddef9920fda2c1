/*
 * Fetches the status of the challenge given at construction through the request handler and emits
 * that single result into the collector, with no query or paging.
 */
package app.challenge3

import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class ChallengeStatusFetch(
    private val service: TFCChallengeService,
    private val challengeId: Long
) {

    suspend fun collect(collector: FlowCollector<Result<app.prize.ChallengeStatus>>) {

        //call
        val result =
            service
                .retrofitRequestHandler
                .call {

                    service
                        .challengeServiceApi
                        .getChallengeStatus(challengeId = challengeId)

                }

        collector.emit(result)

    }
}
