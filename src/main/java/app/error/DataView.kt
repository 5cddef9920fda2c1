/*
 * A contract the list view calls into; P and V refer to each other, so a presenter type and its
 * view type stay paired.
 */
package app.error

/**
 * The presenter side of a paged list screen: the view forwards item clicks, and asks for the next
 * page (hideLoading) when the list is scrolled to its end.
 */
interface DataView<T, P : DataView<T, P, V>, V : ListView2<T, V, P>> : PresenterContract<P, V> {
    fun onItemClick(id: T)
    fun hideLoading()
}
