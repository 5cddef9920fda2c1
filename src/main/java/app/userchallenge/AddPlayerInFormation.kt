/*
 * Saves one player into one lineup slot of a user challenge, lets the facade sync with the request
 * result, then emits that result to the collector.
 */
package app.userchallenge

import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

open class AddPlayerInFormation(
    private val facade: UserChallengeFacade,
    private val userChallengeId: Long,
    private val slot: String,
    private val playerId: Long
) {

    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {

        val result = with(facade.retrofitRequestHandler) {
            execute {
                // The string map body sends playerId as text, e.g. 42 becomes "42".
                facade.userChallengeServiceApi.saveLineup(userChallengeId, mapOf(
                    "slot" to slot,
                    "playerId" to playerId.toString()
                ))
            }
        }.also {
            // The facade is handed the result before the collector sees it.
            facade.syncUserChallenge(it)
        }

        collector.emit(result)
    }
}
