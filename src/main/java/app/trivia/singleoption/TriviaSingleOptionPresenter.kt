/*
 * Connects the single-option trivia contract to the shared single-question trivia presenter,
 * passing the services and question list to the base presenter without adding any behavior.
 */
package app.trivia.singleoption

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia.BaseTriviaSinglePresenter
import app.trivia3.TriviaService
import app.trivia4.Question
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext

class TriviaSingleOptionPresenter(
    triviaService: TriviaService,
    userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    questions: List<Question>,
    computationContext: CoroutineContext
) : BaseTriviaSinglePresenter<TriviaSingleOptionContract, TriviaSingleOptionFragment>(
    triviaService,
    userService,
    connectivity,
    logger,
    questions,
    computationContext
), TriviaSingleOptionContract {

}
