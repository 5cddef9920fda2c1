package app.error

/**
 * Loads one page through collect, and the result handler does nothing with it.
 */
suspend fun <T, P : DataView<T, P, V>, V : ListView2<T, V, P> > BaseSimpleListItemPresenter<T, P, V>.getAndDisplayItems(query: String?, page :Int) {
    collectFor(
        {
            loadPage(query, page)
        },
        {

        }
    )
}
