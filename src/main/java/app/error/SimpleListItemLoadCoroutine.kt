package app.error

/**
 * Loads one page through collect and shows it in place of the items.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T, P : DataView<T, P, V>, V : ListView2<T, V, P> > BaseSimpleListItemPresenter<T, P, V>.getAndDisplayItems(query: String?, page :Int) {
    collectFor(
        {
            loadPage(query, page)
        },
        {
            displayItemsCoroutine(this as BaseSimpleListItemPresenter<Any?, *, *>, it)
        }
    )
}
