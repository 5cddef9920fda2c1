/*
 * View contract for wall cards: fit to screen width, show an event or an empty state, and send a
 * result.
 */
package app.stadium.wallcontent

import app.error.MvpView

interface WallContentView<V : WallContentView<V, P>, P : WallContentPresenter<P, V>> :
    MvpView<V, P> {
    fun fitToScreenWidth()
    fun showEvent(event: WallContentEvent)
    fun sendResult(bundleValue: String)
    fun showEmptyState()
}
