/*
 * Runs the event wall screen: after the enter animation it gives the view the current content, and
 * when the clip ends it picks the follow-up. VAR events replay the decision; others fit to screen
 * width and show the empty state three seconds later. onStart and onStop share one result key.
 */
package stadium.wallcontent.event

import app.platform.Logger
import app.platform.ReadyCheck
import app.stadium.wallcontent.BaseWallContentPresenter
import app.stadium.wallcontent.WallContentEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class EventPresenter(
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseWallContentPresenter<EventPresenterContract, EventView>(
    connectivity = connectivity,
    logger = logger,
    coroutineScope = coroutineContext
), EventPresenterContract {

    companion object {
        private const val STADIUM_FRAGMENT_RESULT_EVENT = "STADIUM_FRAGMENT_RESULT_EVENT"
        private const val VAR_EVENT_TYPE = 2
    }

    override fun onStart() {
        closeAfterTimeout(STADIUM_FRAGMENT_RESULT_EVENT)
    }

    override fun onEnterAnimationEnd() {
        view?.showEvent(requireContentData())
    }

    override fun onStop() {
        deliverResult(STADIUM_FRAGMENT_RESULT_EVENT)
    }

    override fun onEventAnimationEnd() {
        val content = requireContentData()
        if (content is WallContentEvent.WallContentAction && content.eventType == VAR_EVENT_TYPE) {
            view?.showVarDecision()
        } else {
            view?.fitToScreenWidth()
            // The view is read again after the delay, so a view detached meanwhile receives no
            // call.
            launch {
                delay(3_000L)
                view?.showEmptyState()
            }
        }
    }
}
