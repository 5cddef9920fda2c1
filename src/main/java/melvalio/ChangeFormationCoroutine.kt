/*
 * Asks the service to switch the challenge to the given formation; success re-selects the index
 * from the returned value, failure handles the error and restores the old index.
 */
package melvalio

import app.challenge2.UserChallengeFormation

internal suspend fun MelvaLioPresenter.changeFormation(formation: UserChallengeFormation) {

    executeRequest(
        request = {
            userChallengeService.changeFormation(userChallenge.id, formation)
        },
        onValue =
        {
            formations?.let { list ->
                updateFormationIndex(it, list)
            }

        },
        onError = {
            handleError(it)
            formations?.let { list ->
                updateFormationIndex(userChallenge, list)
            }
        }
    )
}
