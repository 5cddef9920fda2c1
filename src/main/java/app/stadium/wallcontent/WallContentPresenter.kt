/*
 * Presenter contract for wall cards: lifecycle hooks and receiving the event to show.
 */
package app.stadium.wallcontent

import app.error.PresenterContract

interface WallContentPresenter<P : WallContentPresenter<P, V>, V : WallContentView<V, P>> :
    PresenterContract<P, V> {
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun setContentData(event: WallContentEvent)
}
