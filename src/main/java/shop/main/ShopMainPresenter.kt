/*
 * Routes the fragment's menu clicks back to the view and relays shop events from a global event
 * channel. Each ShopView2 method calls one view navigation method. subToCategoryChange launches a
 * coroutine that opens a category or landing item, or resets to the drop tab. Every view call uses
 * view?., so nothing happens while no view is attached.
 */
package shop.main

import app.error.CoroutinePresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class ShopMainPresenter @Inject constructor(
    private val broadcastEventBus: EventChannel<GlobalEvent>,
    uiContext: CoroutineContext
) : CoroutinePresenter<ShopView2, ShopPresenter2>(uiContext), ShopView2 {

    override fun showLoading() {
        view?.navigateBack()
    }

    override fun hideLoading() {
        view?.retry()
    }

    override fun showError() {
        view?.onViewReady()
    }

    override fun showEmptyState() {
        view?.onViewPaused()
    }

    override fun showContent() {
        view?.refreshContent()
    }

    override fun subToCategoryChange() {
        launch {
            // collect suspends until the flow ends or the coroutine is cancelled, and it handles
            // events one at a time in arrival order.
            broadcastEventBus.getEvents().collect { event ->
                if (event is GlobalEvent.ShopGlobalEvent) {
                    when (val evt = event.shopEvent) {
                        is ShopEvent.CategorySelectedEvent -> {
                            view?.openCart(evt.shopSubCategory)
                        }
                        is ShopEvent.LandingSelectedEvent -> {
                            view?.openProduct(evt.landingItem)
                        }
                        is ShopEvent.ResetToDropEvent -> {
                            // A reset takes the same path as tapping the drop tab, so stacked
                            // screens are cleared first.
                            view?.onViewPaused()
                        }
                        else -> {
                            //no - op
                        }
                    }
                }
            }
        }
    }
}
