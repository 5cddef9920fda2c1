/*
 * View contract for the sorting trivia screen: showing the initial options, updating results in
 * place, and moving rows.
 */
package app.trivia2

import app.trivia.launcher.TriviaView
import app.trivia4.Options

interface TriviaSortingView : TriviaView<TriviaSortingView, TriviaSortingPresenter> {
    fun showOptions(stadiumAnswers: List<Options>)
    fun setOptions(stadiumAnswers: ArrayList<Options>)
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
