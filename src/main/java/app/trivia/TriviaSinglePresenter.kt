/*
 * Presenter contract for single-choice trivia that adds choosing an answer by index.
 */
package app.trivia

import app.error.PresenterContract

public interface TriviaSinglePresenter<P : TriviaSinglePresenter<P, V>, V : TriviaSingleView<V, P>> : PresenterContract<P, V> {
    public abstract fun setSelectedIndex(index: Int)
}
