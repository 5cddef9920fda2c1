package app.error

/**
 * Loads one page through collect; the result handler shows it (displayItemsCoroutine).
 */
suspend fun <T, P : DataView<T, P, V>, V : ListView2<T, V, P> > BaseSimpleListItemPresenter<T, P, V>.getAndDisplayItems(query: String?, page :Int) {
    collectFor(
        {
            loadPage(query, page)
        },
        {
            @Suppress("UNCHECKED_CAST") displayItemsCoroutine(this as BaseSimpleListItemPresenter<Any?, *, *>, it as List<Any?>)
        }
    )
}
