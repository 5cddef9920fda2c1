/*
 * Runs a single-choice trivia question: it records which option the player picked, turns the
 * current question's options into answer entries with only that option flagged as selected, and
 * passes the judged answer to the view. When the enter animation ends, it starts fetching the user
 * in the background and keeps the result so that the answer screen can show it. Shared state is
 * the selected index and the fetched user.
 */
package app.trivia

import app.platform.Logger
import app.platform.ReadyCheck
import app.trivia.launcher.TriviaPresenter
import app.trivia3.AppTriviaService
import app.trivia3.TriviaService
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.user2.UserApi
import app.user3.User
import app.util.AnswerChecks
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

public abstract class BaseTriviaSinglePresenter<P : TriviaSinglePresenter<P, V>, V : TriviaSingleView<V, P>>(
    triviaService: TriviaService,
    private val userService: UserApi,
    connectivity: ReadyCheck,
    private val logger: Logger,
    questions: List<Question>,
    coroutineContext: CoroutineContext,
) : TriviaPresenter<P, V>(triviaService, connectivity, logger, questions, coroutineContext), TriviaSinglePresenter<P, V> {
    /**
     * Filled only by a successful user fetch, so it is still null if the answer arrives before
     * that fetch finishes or after it fails.
     */
    private var pendingResult: User? = null

    /**
     * Stays -1 until a choice is made, and then no option is flagged as selected.
     */
    private var selectedIndex: Int = -1

    /**
     * Stores the index before submitting, because the answer entries are built from it.
     */
    public override fun setSelectedIndex(index: Int) {
        selectedIndex = index
        this.view?.showTimeUp()
        submitAnswerAndFetchResult()
    }

    public override fun onEnterAnimationEnd() {
        launch {
            runRequest(
                { userService.getUser(false) },
                {
                    // Held until the answer arrives and not shown straight away.
                    pendingResult = it
                    return@runRequest
                },
                { logger.logError() },
            )
        }
        return super.onEnterAnimationEnd()
    }

    protected override fun getAnswers(): List<AppTriviaService.AnswerOption> {
        val question = currentQuestion
        val options = question?.options
        
        return if (options != null) {
            // For example, with three options and selectedIndex 1 the flags are false, true,
            // false.
            options.mapIndexed { index, item ->
                AppTriviaService.AnswerOption(item.id, selectedIndex == index)
            }
        } else {
            emptyList()
        }
    }

    protected override fun onAnswerReceived(answer: TfcUserQuestion) {
        val isCorrect = AnswerChecks.isCorrect(answer)
        if (isCorrect) {
            val answers = answer.question.options
            
            if (answers != null) {
                // Index of the last option flagged as correct, or -1 if none
                val correctIndex = answers.indexOfLast { it.isCorrect == true }
                
                // Called only for a correct answer, and can receive -1 if no option carries the
                // flag.
                view?.highlightCorrectAnswer(correctIndex)
            }
        }

        // Runs whether the answer is right or wrong, and may pass a null user.
        this.view?.showAnswerResult(selectedIndex, answer, pendingResult)
    }
}
