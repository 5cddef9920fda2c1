/*
 * Switches a user challenge to another formation by sending its id and the formation's name to the
 * service, then emits the request result.
 */
package app.userchallenge

import app.challenge2.UserChallengeFormation
import app.repository.Result
import app.userchallenge.UserChallengeFacade.UserChallengeService
import kotlinx.coroutines.flow.FlowCollector

open class ChangeFormation(
    private val facade: UserChallengeFacade,
    private val userChallengeId: Long,
    private val formation: UserChallengeFormation
) {

    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {

        val result = with(facade.retrofitRequestHandler) {
            execute {
                // The DTO carries the formation only by its name string.
                facade.userChallengeServiceApi.createUserChallenge(UserChallengeService.FormationDto(userChallengeId, formation.name))
            }
        }.also {
            // The facade is handed the result before it is emitted.
            facade.syncUserChallenge(it)
        }

        collector.emit(result)
    }

}
