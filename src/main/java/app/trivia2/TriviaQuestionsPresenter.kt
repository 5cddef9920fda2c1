/*
 * Keeps the current question's options in an order the user arranges. The options are copied into
 * a local list when the entry animation ends, each drag moves the same entry in that list and in
 * the view, and getAnswers turns the list order into 1-based ranks. Check-in shows the time-up
 * state and submits through the base class, and the result's options are then shown in the order
 * the user chose.
 */
package app.trivia2

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia.launcher.TriviaPresenter
import app.trivia3.AppTriviaService
import app.trivia3.TriviaService
import app.trivia4.Options
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.trivia2.TriviaSortingPresenter as PlayerStats
import app.trivia2.TriviaSortingView as TriviaQuestionsView
import java.util.Collections
import kotlin.coroutines.CoroutineContext

class TriviaQuestionsPresenter(
    triviaService: TriviaService,
    connectivity: ReadyCheck,
    private val logger: Logger,
    questions: List<Question>,
    coroutineContext: CoroutineContext
) :
    TriviaPresenter<PlayerStats, TriviaQuestionsView>(triviaService, connectivity, logger, questions, coroutineContext),
    PlayerStats {

    /**
     * Only reordered by onItemDropped; its order is what gets submitted.
     */
    private var currentQuizOptions: ArrayList<Options> = ArrayList()

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()

        currentQuestion?.let { currentQuestion ->
            currentQuizOptions.clear()
            // The list is refilled instead of shared, so a drag changes only this copy and not the
            // question's own list.
            currentQuizOptions.addAll(currentQuestion.options)
            view?.showOptions(currentQuestion.options)
        }
    }

    override fun onCheckInClicked() {
        // The time-up state appears before the answer is sent.
        view?.showTimeUp()
        submitAnswerAndFetchResult()
    }

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        // Moving the item in the list in step with the view keeps the submitted order equal to what
        // is shown on screen.
        currentQuizOptions.add(toPosition, currentQuizOptions.removeAt(fromPosition))
        // Example: with [A, B, C], a drop from 2 to 0 removes C, giving [A, B], then inserts it at
        // 0, giving [C, A, B].
        view?.onItemMoved(fromPosition, toPosition)
    }

    override fun getAnswers(): List<AppTriviaService.AnswerOption> {
        // The position in the list becomes userOrder plus one, so [C, A, B] is sent as C=1, A=2,
        // B=3.
        return currentQuizOptions.mapIndexed { index, option ->
            AppTriviaService.AnswerOption(
                optionId = option.id,
                userOrder = index + 1
            )
        }
    }

    /**
     * Each local option is swapped for the result option with the same id; first throws if the
     * result has no such id. If the result has no options, the view is left as it is.
     */
    override fun onAnswerReceived(result: TfcUserQuestion) {
        // Shows the received options in the order the user arranged them
        result.question.options
            ?.let { options ->
                currentQuizOptions
                    .map { maybeSameOption -> options.first { maybeSameOption.id == it.id } }
            }
            ?.let { options ->
                view?.setOptions(ArrayList(options))
            }
    }
}
