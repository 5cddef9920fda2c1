/*
 * Drives a scale trivia round on top of TriviaPresenter. After the enter animation it loads the
 * user for the avatar. On check-in it locks the view and submits the slider value as a single
 * answer option. When the result arrives, it shows either the revealed correct value or, while the
 * status is WAITING, the majority value.
 */
package app.trivia.scale

import app.platform.Logger
import app.platform.ReadyCheck
import app.answer.isFinished as isRevealed
import app.trivia.getUser
import app.trivia.launcher.TriviaPresenter
import app.trivia3.AppTriviaService.AnswerOption
import app.trivia3.TriviaService
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TriviaScalePresenter(
    triviaService: TriviaService,
    private val userService: UserApi,
    connectivity: ReadyCheck,
    private val logger: Logger,
    questions: List<Question>,
    mainContext: CoroutineContext
) : TriviaPresenter<TriviaScaleCallbacks, TriviaScaleView>(triviaService, connectivity, logger, questions, mainContext), TriviaScaleCallbacks {

    private var fetchUserJob: Job? = null

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        // Cancelling first means a repeated animation end leaves only one fetch running, so
        // overlapping requests cannot each call setUser.
        fetchUserJob?.cancel()
        fetchUserJob = launch {
            runRequest({
                userService.getUser(false)
            }, {
                view?.setUser(it)
            })
        }
    }

    /**
     * showTimeUp runs before submitting, so the sliders are locked and the button disabled first.
     */
    override fun onCheckInClicked() {
        view?.showTimeUp()
        submitAnswerAndFetchResult()
    }

    override fun getAnswers(): List<AnswerOption> {
        val answers = mutableListOf<AnswerOption>()
        // When no view is attached, userValue is null.
        answers.add(AnswerOption(userValue = view?.getProgress2()))
        return answers
    }

    override fun onAnswerReceived(answer: TfcUserQuestion) {
        // A revealed answer takes precedence over WAITING. Any other status, or a null scale
        // value, shows nothing.
        when {
            answer.isRevealed() -> {
                answer.question.scaleCorrect?.let {
                    view?.showCorrectAnswer(it.toInt())
                }
            }
            answer.status == "WAITING" -> {
                answer.question.scaleMajority?.let {
                    view?.showMajorityAnswer(it.toInt())
                }
            }
        }
    }
}
