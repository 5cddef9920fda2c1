package app.error

/** Loads one page of items for the presenter and returns the result. */
private suspend  fun getAndDisplayItemsCoroutine(presenter: BaseSimpleListItemPresenter<Any?, *, *>,
                                                 query:String?, page:Int): Any? {
 // Query and page pass through unchanged; the result is whatever loadPage returns.
 return presenter.loadPage(query, page)
}
