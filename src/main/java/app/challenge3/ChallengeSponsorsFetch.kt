/*
 * Fetches the sponsors of the challenge given at construction and emits the request handler's
 * result once into the collector, with no query checks or paging.
 */
package app.challenge3

import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class ChallengeSponsorsFetch(
    private val service: TFCChallengeService,
    private val challengeId: Long
) {

    suspend fun collect(collector: FlowCollector<Result<List<app.prize.Sponsor?>?>>) {

        //call
        val result =
            service
                .retrofitRequestHandler
                .call {

                    service
                        .challengeServiceApi
                        .getChallengeSponsors(challengeId = challengeId)

                }

        collector.emit(result)

    }
}
