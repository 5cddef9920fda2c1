/*
 * View contract for a list screen: showing all items or one item, toggling the empty state and
 * reporting a selection.
 */
package app.error

interface ListView2<T, V : MvpView<V, P>, P : PresenterContract<P, V>> : MvpView<V, P> {
    fun showItems(items: List<T>)
    fun showItem(item: T)
    fun setEmptyState(show: Boolean)
    fun onItemSelected(item: T)
}
