/*
 * Ties the shared single-question trivia presenter logic to this fragment's view type. It forwards
 * every injected dependency unchanged to BaseTriviaSinglePresenter, including the "questions" list
 * and the MainContext coroutine context, and adds no behavior of its own.
 */
package app.trivia

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia3.TriviaService
import app.trivia4.Question
import app.user2.UserApi
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.CoroutineContext

@OpenClass
class TriviaSingleOptionPresenter @Inject constructor(
  triviaService: TriviaService,
  userService: UserApi,
  connectivity: ReadyCheck,
  logger: Logger,
  @Named("questions") questions: List<Question>,
  @MainContext context: CoroutineContext
) : BaseTriviaSinglePresenter<TriviaSinglePresenterAlias, TriviaSingleOptionFragment>(
  triviaService,
  userService,
  connectivity,
  logger,
  questions,
  context
),
  TriviaSinglePresenterAlias
