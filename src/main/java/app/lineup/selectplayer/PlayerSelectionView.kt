/*
 * Declares a data view that reports players added or removed and takes a nullable search query.
 */
package app.lineup.selectplayer

import app.error.DataView
import app.error.MvpView
import app.error.PresenterContract

interface PlayerSelectionView<T, P : PlayerSelectionView<T, P, V>, V : SelectionListView<T, V, P>> : DataView<T, P, V> {
    fun showPlayerAdded(t: T)
    fun showPlayerRemoved(t: T)
    fun onQuery(str: String?)
}
