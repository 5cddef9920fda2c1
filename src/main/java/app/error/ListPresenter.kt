/*
 * Presenter contract for a list screen: loading items and reacting to one being chosen.
 */
package app.error

interface ListPresenter<T, P : PresenterContract<P, V>, V : MvpView<V, P>> : PresenterContract<P, V> {
    fun onItemSelected(item: T)

    fun loadItems()
}
