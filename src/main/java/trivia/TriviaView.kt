/*
 * View callbacks that show the selected option indices with the answered question and user, and
 * the indices of the correct options.
 */
package trivia

import app.trivia4.TfcUserQuestion as UserQuestion
import app.user3.User

interface TriviaView<V : TriviaView<V, P>, P : TriviaPresenter<P, V>> : app.trivia.launcher.TriviaView<V, P> {
    fun showSelectionState(
        flags: List<Int>, userQuestion: UserQuestion, user: User?
    )

    fun showCorrectAnswers(nullableIndices: List<Int>)
}
