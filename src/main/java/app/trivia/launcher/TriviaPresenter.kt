/*
 * Runs one question screen. When the enter animation ends, it shows the first question, counts
 * down its timeToAnswer seconds, and submits an empty answer if time runs out.
 * submitAnswerAndFetchResult sends the subclass's answers, shows the outcome, stops the countdown
 * and moves on after three seconds. Both paths, and any request error through handleError, end in
 * showNextOrFinish. The countdown, submit and missed-answer jobs are each cancelled before being
 * relaunched, so at most one of each runs.
 */
package app.trivia.launcher

import app.answer.isFinished
import app.error.BaseRepositoryPresenter
import app.error.PresenterContract
import app.platform.ReadyCheck as Connectivity
import app.platform.Logger
import app.trivia3.AppTriviaService
import app.trivia3.TriviaService
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class TriviaPresenter<P : PresenterContract<P, V>, V : TriviaView<V, P>>(
    protected val triviaService: TriviaService,
    connectivity: Connectivity,
    logger: Logger,
    private val questions: List<Question>,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<P, V>(
    connectivity,
    logger,
    coroutineContext
) {

    protected abstract fun getAnswers(): List<AppTriviaService.AnswerOption>
    protected abstract fun onAnswerReceived(question: TfcUserQuestion)

    /**
     * Only the first question is handled here. An empty list gives null, which makes both
     * onEnterAnimationEnd and submitAnswerAndFetchResult do nothing.
     */
    protected val currentQuestion = questions.firstOrNull()
    private var countDownJob: Job? = null
    private var submitJob: Job? = null
    private var missedAnswerJob: Job? = null

    final override fun isActive(): Boolean = false

    override fun onEnterAnimationEnd() {
        currentQuestion?.let { view?.showQuestion(it) }
        currentQuestion?.let { question ->
            val totalSeconds = question.timeToAnswer
            view?.setCriticalMode(false)
            view?.resetProgress()
            countDownJob?.cancel()
            countDownJob = launch {
                // The range is inclusive, so there are totalSeconds + 1 ticks. With 10 seconds the
                // bar goes 10000, 9000, … 0, and critical mode switches on when i reaches 5.
                for (i in totalSeconds downTo 0) {
                    if (i <= 5) {
                        view?.setCriticalMode(true)
                    }
                    // Integer division, for example 30 seconds at i = 7 gives 70000 / 30 = 2333.
                    view?.setProgress2(i * 10000 / totalSeconds)
                    view?.showRemainingSeconds(i)

                    delay(1000)
                }

                // Reached only if no submitted answer cancelled the countdown first. Time-up is
                // shown, and any submit still in flight is cancelled.
                countDownJob?.cancel()
                view?.showTimeUp()
                countDownJob?.cancel()
                submitJob?.cancel()

                val currentQuestion = currentQuestion
                if (currentQuestion != null) {
                    missedAnswerJob?.cancel()
                    // launched in the presenter's scope, not as a child of the cancelled countdown
                    missedAnswerJob = this@TriviaPresenter.launch {
                        // An empty answer list records the question as unanswered. Success
                        // advances through the callback, and failure advances through handleError.
                        executeRequest(
                            {
                                triviaService.answerQuestion(
                                    currentQuestion.id,
                                    emptyList()
                                )
                            },
                            { showNextOrFinish() }
                        )
                    }
                }
            }
        }
    }

    /**
     * A failed request still advances the flow after the base handling, so the screen does not
     * stay on the question.
     */
    final override fun handleError(error: Throwable) {
        super.handleError(error)
        showNextOrFinish()
    }

    fun showNextOrFinish() {
        // More than one question leads on to the screen of the next; a single question just closes.
        if (questions.size > 1) {
            // With three questions, for example, the view receives the last two.
            view?.showResults(questions.drop(1))
        } else {
            view?.closeScreen()
        }
    }

    fun submitAnswerAndFetchResult() {
        currentQuestion?.let {
            submitJob?.cancel()
            submitJob = launch {
                executeRequest(
                    { triviaService.answerQuestion(it.id, getAnswers()) },
                    {
                        // A finished answer shows correct or incorrect according to status.
                        // "WAITING" only confirms the check-in, and other statuses show nothing
                        // but still advance.
                        if (it.isFinished()) {
                            view?.showAnswerResult(it.status == "CORRECT")
                        } else if (it.status == "WAITING") {
                            view?.showAnswerChecked()
                        }
                        onAnswerReceived(it)
                        // Stops the countdown so the time-up path does not also submit an empty
                        // answer.
                        countDownJob?.cancel()
                        // Launched in the presenter scope, so cancelling submitJob later does not
                        // stop the delayed advance.
                        this@TriviaPresenter.launch {
                            delay(ANSWER_RESULT_DELAY)
                            showNextOrFinish()
                        }
                    }
                )
            }
        }
    }

    /** Runs one request; its value goes to [onValue], a failure to [onError] or [handleError]. */
    suspend fun <T> runRequest(
        request: suspend () -> Flow<Result<T>>,
        onValue: suspend (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = null
    ) = collectFor(request, onValue, onError)

    /**
     * No onError is passed, so failures reach handleError.
     */
    suspend fun <T> executeRequest(request: suspend () -> Flow<Result<T>>, onValue: suspend (T) -> Unit) =
        runRequest(request, onValue)

    companion object {
        // Milliseconds the answer result stays visible before advancing.
        private const val ANSWER_RESULT_DELAY = 3000L
    }
}
