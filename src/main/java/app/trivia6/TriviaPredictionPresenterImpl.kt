/*
 * Runs the score-prediction trivia question on top of TriviaPresenter. The view's click calls
 * onCheckInClicked, which locks the inputs and starts submission. getAnswers turns the view's two
 * score strings into answer options matched by position. When an answer arrives, the final score
 * and the most-voted result are pushed back to the view.
 */
package app.trivia6

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia.launcher.TriviaPresenter
import app.trivia3.AppTriviaService.AnswerOption
import app.trivia3.TriviaService
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.answer.isFinished as isComplete
import kotlin.coroutines.CoroutineContext

class TriviaPredictionPresenterImpl(
    triviaService: TriviaService,
    connectivity: ReadyCheck,
    private val logger: Logger,
    questions: List<Question>,
    coroutineContext: CoroutineContext
) : TriviaPresenter<TriviaPredictionPresenter, TriviaPredictionView>(
    triviaService,
    connectivity,
    logger,
    questions,
    coroutineContext
), TriviaPredictionPresenter {

    /**
     * Shows the final score only once the question is complete and has options. The most-voted
     * result is shown whenever it is present.
     */
    override fun onAnswerReceived(tfcUserQuestion: TfcUserQuestion) {
        if (tfcUserQuestion.isComplete()) {
            tfcUserQuestion.question.options?.let {
                view?.showMatchResult(it)
            }
        }
        tfcUserQuestion.question.mostVotedResult?.let { view?.showMostVotedAnswer(it) }
    }

    /**
     * Locks the view before submitting, so the predictions cannot change during submission.
     */
    override fun onCheckInClicked() {
        view?.showTimeUp()
        submitAnswerAndFetchResult()
    }

    /**
     * Pairs options and predictions by index. For example, options A and B with inputs "2" and "1"
     * give (A.id, 2) and (B.id, 1). Non-numeric or empty text throws NumberFormatException. With
     * no view, each userValue is null, and with no current question the list is empty.
     */
    override fun getAnswers(): List<AnswerOption> {
        val predictionList = view?.getPredictions()
        return currentQuestion?.options?.mapIndexed { index, item ->
            AnswerOption(
                optionId = item.id,
                userValue = predictionList?.get(index)?.toInt()
            )
        }.orEmpty()
    }
}
