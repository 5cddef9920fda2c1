/*
 * Tracks which options the player has picked for the current question by their position, loads the
 * current user once the enter animation ends, and on time-up shows the timeout and submits. When
 * an answered question arrives, it shows the correct option positions and then the player's
 * selection state. The selection list is shared by toggling, answer building and result display.
 */
package trivia

import app.answer.isFinished as isValid
import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia3.AppTriviaService.AnswerOption
import app.trivia.getUser
import app.trivia3.TriviaService
import app.trivia4.Question
import app.trivia4.TfcUserQuestion as UserQuestion
import app.user2.UserApi
import app.user3.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

abstract class BaseTriviaMultiplePresenter<P : TriviaPresenter<P, V>, V : TriviaView<V, P>>(
    triviaService: TriviaService,
    protected val userService: UserApi,
    connectivity: ReadyCheck,
    private val logger: Logger,
    questions: List<Question>,
    coroutineContext: CoroutineContext
) : app.trivia.launcher.TriviaPresenter<P, V>(
    triviaService,
    connectivity,
    logger,
    questions,
    coroutineContext
), TriviaPresenter<P, V> {
    /**
     * Stays null until the user load succeeds, and is then passed to the view as it is.
     */
    protected var currentUser: User? = null
    private val selectedIndices = ArrayList<Int>()

    override fun onEnterAnimationEnd() {
        launch {
            // On failure only an error is logged and currentUser keeps its previous value.
            collect<User, P, V>({ userService.getUser(false) }, { currentUser = it }, {
                logger.logError()
            })
        }
        super.onEnterAnimationEnd()
    }

    override fun refreshView() {
        view?.showTimeUp()
        submitAnswerAndFetchResult()
    }

    /**
     * Toggling the same index twice leaves it unselected, so no index is stored twice.
     */
    override fun toggleAnswer(index: Int) {
        if (index !in selectedIndices) selectedIndices.add(index)
        else selectedIndices.remove(index)
    }

    override fun getAnswers(): List<AnswerOption> {
        val options = currentQuestion?.options ?: return emptyList()

        // One entry per option, in order. For example, 3 options with selection [2] give flags
        // false, false, true.
        return (0 until options.size).map {
            AnswerOption(
                options[it].id,
                it in selectedIndices
            )
        }
    }

    override fun onAnswerReceived(userQuestion: UserQuestion) {
        // Highlight the correct options before showing the user's own selection.
        if (userQuestion.isValid()) {
            val options = userQuestion?.question?.options
            if (options != null) {
                // A null isCorrect counts as wrong. For example, flags true, null, true give [0,
                // 2].
                val indices = options
                    .filter { it.isCorrect ?: false }
                    .map { options.indexOf(it) }
                view?.showCorrectAnswers(indices)
            }
        }

        // A copy is passed, so later toggles do not change what the view received.
        view?.showSelectionState(
            selectedIndices.toList(),
            userQuestion,
            currentUser
        )
    }
}
