/*
 * Listens on the global event bus and acts only on shop search query events. Each query cancels
 * the presenter's pending fetch and collect jobs. A null query clears the drop list and shows it
 * empty, while a non-null query launches doQueryCoroutine as the new fetchJob. execute suspends
 * for as long as the bus flow is being collected.
 */
package app.drop.ui

import app.event.GlobalEvent
import app.event.ShopEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ShopEventsSubscription(
    private val presenter: DropPresenter
) {
    class ShopEventsCollector(private val presenter: DropPresenter) : FlowCollector<GlobalEvent> {
        override suspend fun emit(value: GlobalEvent) {
            (value as? GlobalEvent.ShopGlobalEvent)?.let { shopEvent ->
                when (shopEvent.shopEvent) {
                    is ShopEvent.SearchQueryEvent -> {
                        val query = shopEvent.shopEvent.query

                        // Cancelling both jobs first stops an older query from delivering results
                        // after a newer one.
                        presenter.fetchJob?.cancel()
                        presenter.collectJob?.cancel()

                        if (query == null) {
                            presenter.drops.clear()
                            // A copy is passed, so later changes to presenter.drops do not alter
                            // the list the view received.
                            presenter.view?.showDrops(null, ArrayList(presenter.drops))
                        } else {
                            presenter.fetchJob = presenter.launch {
                                presenter.doQueryCoroutine(query = query)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    suspend fun execute() {
        presenter.broadcastEventBus.getEvents().collect(ShopEventsCollector(presenter))
    }
}
