package melvalio

import app.repository.Repository
import kotlinx.coroutines.launch

internal suspend fun MelvaLioPresenter.fetchFormations() {
    // Without a formation type nothing is fetched; only the finish is logged.
    userChallenge.formation?.type?.let { q ->
        executeRequest(
            request = {
                userChallengeFormationRepository.fetch(Repository.QueryParam(0, 50, q, "type"))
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
        logger.logFinish()
    }
}
