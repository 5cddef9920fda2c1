/*
 * Supplies the fit-battle presenter by passing its services, connectivity check, logger, question
 * list and IO dispatcher straight to the shared single-question base presenter, adding no behavior
 * of its own.
 */
package app.trivia5

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia.BaseTriviaSinglePresenter
import app.trivia3.TriviaService
import app.trivia4.Question
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext

class TriviaFitBattlePresenterImpl(
    triviaService: TriviaService,
    userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    questions: List<Question>,
    ioDispatcher: CoroutineContext,
) : BaseTriviaSinglePresenter<TriviaFitBattlePresenter, TriviaFitBattleFragment>(
    triviaService,
    userService,
    connectivity,
    logger,
    questions,
    ioDispatcher
), TriviaFitBattlePresenter
