/*
 * Presenter side of a trivia screen: refreshing the view and toggling answers by index.
 */
package trivia

import app.error.PresenterContract

interface TriviaPresenter<P : TriviaPresenter<P, V>, V : TriviaView<V, P>> : PresenterContract<P, V> {
    fun refreshView()
    fun toggleAnswer(index: Int)
}
