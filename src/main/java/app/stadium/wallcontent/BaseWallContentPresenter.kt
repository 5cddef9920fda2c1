package app.stadium.wallcontent

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseWallContentPresenter<P : WallContentPresenter<P, V>, V : WallContentView<V, P>>(
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineScope: CoroutineContext
) : BaseRepositoryPresenter<P, V>(
    connectivity,
    logger,
    coroutineScope
), WallContentPresenter<P, V> {

    /**
     * Reading it before setContentData throws UninitializedPropertyAccessException.
     */
    lateinit var contentData: WallContentEvent
        private set

    /**
     * Always false for wall content presenters.
     */
    final override fun isActive(): Boolean {
        return false
    }

    fun deliverResult(bundleValue: String) {
        view?.sendResult(bundleValue)
    }

    fun closeAfterTimeout(bundleValue: String) {
        //will close itself avter timeout
        launch {
            // Sponsor content closes after 7 seconds and everything else after 10. The result is
            // delivered through the view, and nothing is sent if the view is gone by then.
            delay(if (bundleValue == "STADIUM_FRAGMENT_RESULT_SPONSOR") 7000L else 10000L)
            deliverResult(bundleValue)
        }
    }

    fun requireContentData(): WallContentEvent {
        return contentData
    }

    /** Cards that are not closed by a timeout (the countdown) keep this. */
    override fun onStart() {}

    /** Cards that deliver their result some other way (the countdown, the sponsor) keep this. */
    override fun onStop() {}

    /** Called when the card's clip has ended; cards that finish on their own timeout ignore it. */
    override fun onDestroy() {}

    override fun setContentData(event: WallContentEvent) {
        contentData = event
    }
}
