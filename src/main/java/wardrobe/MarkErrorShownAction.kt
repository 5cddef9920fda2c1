/*
 * Error callback that discards the Throwable and only sets the presenter's interactive flag back
 * to true.
 */
package wardrobe

private class MarkErrorShownAction(private val presenter: WardrobePresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        presenter.interactive = true
    }
}
