/*
 * View contract for single-choice trivia that highlights the correct option and shows the result
 * with the chosen index and a user that may be null.
 */
package app.trivia

import app.trivia.launcher.TriviaView
import app.trivia4.TfcUserQuestion
import app.user3.User

public interface TriviaSingleView<V : TriviaSingleView<V, P>, P : TriviaSinglePresenter<P, V>> : TriviaView<V, P> {
    public abstract fun highlightCorrectAnswer(index: Int)
    public abstract fun showAnswerResult(
        index: Int,
        answer: TfcUserQuestion,
        user: User?,
    )
}
