package trivia

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia3.TriviaService
import app.trivia4.TfcUserQuestion
import app.user2.UserApi
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Every behaviour comes from BaseTriviaMultiplePresenter. This class only fixes its type arguments
 * and lets injection build it as an EmptyTriviaPresenter.
 */
class TriviaPresenterImpl @Inject constructor(
    triviaService: TriviaService,
    userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    questions: List<@JvmSuppressWildcards TfcUserQuestion>,
    coroutineContext: CoroutineContext
) : BaseTriviaMultiplePresenter<EmptyTriviaPresenter, Any>(
    triviaService,
    userService,
    connectivity,
    logger,
    questions,
    coroutineContext
), EmptyTriviaPresenter
