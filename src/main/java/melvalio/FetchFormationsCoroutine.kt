/*
 * Loads formations matching the current challenge's formation type, stores them on the presenter,
 * selects the current one and restarts the challenge subscription in a fresh job.
 */
package melvalio

import app.repository.QueryParam
import kotlinx.coroutines.launch

internal suspend fun MelvaLioPresenter.fetchFormations() {
    userChallenge.formation?.type?.let { q ->
        executeRequest(
            request = {
                userChallengeFormationRepository.getAll(QueryParam.ValueQuery(0, 50, q, "type"))
            },
            onValue = { formations ->
                this@fetchFormations.formations = formations
                updateFormationIndex(userChallenge, formations)
                subscriptionJob?.cancel()
                subscriptionJob = launch {
                    subToUserChallenge()
                }
            }
        )
    } ?: run {
        userChallenge.toString()
        // Without a formation type there is nothing to query, so only the finish is logged.
        logger.logFinish()
    }
}
