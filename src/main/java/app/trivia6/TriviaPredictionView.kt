/*
 * Adds the score-prediction calls to TriviaView: reading both typed scores and showing the final
 * and most-voted results.
 */
package app.trivia6

import app.trivia.launcher.TriviaView
import app.trivia4.Options

interface TriviaPredictionView : TriviaView<TriviaPredictionView, TriviaPredictionPresenter> {
    fun getPredictions(): List<String>
    fun showMatchResult(question: List<Options>)
    fun showMostVotedAnswer(mostVotedAnswer: String)
}
