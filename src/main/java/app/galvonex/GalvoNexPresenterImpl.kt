/*
 * Sends the chosen rating as a trivia answer and shows the majority rating that comes back.
 * submitRating first locks the screen's controls through showTimeUp, then calls the base class's
 * submitAnswerAndFetchResult. getAnswers builds the answer list, and onAnswerReceived shows the
 * majority rating when the reply has one.
 */
package app.galvonex

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia.launcher.TriviaPresenter
import app.trivia3.AppTriviaService.AnswerOption
import app.trivia3.TriviaService
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import kotlin.coroutines.CoroutineContext

/** Rate the fit: the rating is posted as the answer's value; the majority rating is shown back. */
class GalvoNexPresenterImpl(
    triviaService: TriviaService,
    connectivity: ReadyCheck,
    logger: Logger,
    questions: List<Question>,
    coroutineContext: CoroutineContext
) : TriviaPresenter<GalvoNexPresenter, GalvoNexView>(triviaService, connectivity, logger, questions, coroutineContext),
    GalvoNexPresenter {

    override fun submitRating() {
        view?.showTimeUp()
        submitAnswerAndFetchResult()
    }

    override fun getAnswers(): List<AnswerOption> =
        listOf(AnswerOption(optionId = currentQuestion?.options?.firstOrNull()?.id, userValue = view?.getRating()))

    override fun onAnswerReceived(question: TfcUserQuestion) {
        question.question.scaleMajority?.let { view?.showMajorityRating(it) }
    }
}
