/*
 * Loads one challenge from the presenter's challenge service, querying by its id.
 */
package app.challenge.details

import app.repository.QueryParam

class FetchChallengeDetailsLambda(
    private val presenter: ChallengeDetailsPresenter,
    private val challengeId: Long
) {

    suspend operator fun invoke() =
        presenter.challengeService.get(QueryParam.LongValueQuery("id", challengeId))
}
