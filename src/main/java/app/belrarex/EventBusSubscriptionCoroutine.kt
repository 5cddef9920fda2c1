/*
 * Collects the presenter's event bus and turns bag-opening drop events into view calls, ignoring
 * all other events. Dismissed hides loading, Closed reports ready to open, and Updated shows
 * loading, reports all revealed and sets resumePending. run suspends as long as the event flow
 * keeps emitting.
 */
package app.belrarex

import app.event.DropEvent
import app.event.GlobalEvent

class EventBusSubscriptionCoroutine(val presenter: BagOpeningPresenter) {
    suspend fun run() {
        presenter.eventBus.getEvents().collect {
            when(it) {
                is GlobalEvent.BagOpeningGlobalEvent -> {
                    when(it.event) {
                        DropEvent.Dismissed -> {
                            presenter.view?.hideLoading()
                        }
                        DropEvent.Closed -> {
                            presenter.view?.onReadyToOpen()
                        }
                        DropEvent.Updated -> {
                            presenter.view?.setLoadingVisible(true)
                            presenter.view?.onAllRevealed()
                            // The view is nullable, so the view calls above are skipped when no
                            // view is attached, yet resumePending is still set.
                            presenter.resumePending = true
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }
}
