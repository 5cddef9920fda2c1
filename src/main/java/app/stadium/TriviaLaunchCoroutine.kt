/*
 * Loads the challenge's trivia questions through the presenter's executeRequest and shows them.
 * For a read-only stadium with no questions, showTriviaMissed is called first, and the empty
 * results are still shown afterwards.
 */
package app.stadium

import app.repository.QueryParam

class TriviaLaunchCoroutine(private val presenter: StadiumPresenter) {
    suspend fun launch() {
        presenter.executeRequest(
            {
                presenter.triviaService.fetchQuestions(
                    QueryParam.LongValueQuery(
                        "challengeId",
                        presenter.challengeId
                    )
                )
            },
            { traviaQuestions ->
                if (presenter.isReadOnly && traviaQuestions.isEmpty()) {
                    presenter.view?.showTriviaMissed()
                }
                presenter.view?.showTriviaResults(traviaQuestions)
            })
    }
}
