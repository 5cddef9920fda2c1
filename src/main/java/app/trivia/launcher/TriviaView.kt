/*
 * Contract between a trivia screen and its presenter. It covers question display and navigation, a
 * seconds timer with a critical state, and a progress bar whose scale resetProgress sets.
 */
package app.trivia.launcher

import app.error.MvpView
import app.error.PresenterContract
import app.trivia4.Question

interface TriviaView<V : TriviaView<V, P>, P : PresenterContract<P, V>> : MvpView<V, P> {
    fun showQuestion(question: Question)
    fun showResults(results: List<Question>)
    fun closeScreen()
    fun showAnswerChecked()

    // questions timer
    fun showRemainingSeconds(seconds: Int)
    fun setCriticalMode(critical: Boolean)
    fun resetProgress()
    fun showTimeUp()

    // questions progress
    fun setProgress2(progress: Int)
    fun showAnswerResult(correct: Boolean)
}
