package stadium.wallcontent.event

import app.stadium.wallcontent.WallContentPresenter

/**
 * Presenter side of the event wall card, bound to EventView through the shared wall content
 * presenter type.
 */
interface EventPresenterContract : WallContentPresenter<EventPresenterContract, EventView> {

    /** Called when the event clip has played to its end. */
    fun onEventAnimationEnd()
}
