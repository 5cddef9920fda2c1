/*
 * Replaces the presenter's items with the given list, refreshes its empty state, sends a list copy
 * to any attached view, then marks it initialized.
 */
package app.error

/** A top level function for displaying items.*/
internal fun displayItemsCoroutine(presenter:BaseSimpleListItemPresenter<Any?, *, *>,
                                  items: List<Any?>){
  presenter.items.clear()
  presenter.items.addAll(items)
  presenter.notifyEmptyState()
  presenter.attachedView?.showItems(presenter.items.toList())
  presenter.initialized = true
}
