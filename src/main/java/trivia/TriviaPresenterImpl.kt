/*
 * Binds the injected trivia service, user API, ReadyCheck, logger, question list and coroutine
 * context into BaseTriviaMultiplePresenter for TriviaMultipleOptionFragment, and adds no behaviour
 * of its own.
 */
package trivia

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia3.TriviaService
import app.trivia4.Question
import app.user2.UserApi
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class TriviaPresenterImpl @Inject constructor(
    triviaService: TriviaService,
    userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    questions: List<@JvmSuppressWildcards Question>,
    coroutineContext: CoroutineContext
) : BaseTriviaMultiplePresenter<EmptyTriviaPresenter, TriviaMultipleOptionFragment>(
    triviaService,
    userService,
    connectivity,
    logger,
    questions,
    coroutineContext
), EmptyTriviaPresenter
