/*
 * Ties the shared multiple-answer trivia presenter to this screen. Every constructor argument,
 * including the question list and coroutine context, goes straight to BaseTriviaMultiplePresenter,
 * and the class adds no behaviour of its own.
 */
package app.ui.trivia

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia3.TriviaService
import app.trivia4.Question
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import trivia.BaseTriviaMultiplePresenter

class TriviaPresenterImpl(
    triviaService: TriviaService,
    userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    questions: List<Question>,
    context: CoroutineContext
) : BaseTriviaMultiplePresenter<app.ui.trivia.TriviaPresenter, TriviaMultipleImagesFragment>(
    triviaService,
    userService,
    connectivity,
    logger,
    questions,
    context
), app.ui.trivia.TriviaPresenter
