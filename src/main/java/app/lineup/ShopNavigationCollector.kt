/*
 * Closes the lineup screen's activity when an open-shop-tab event comes through the fragment's
 * event stream.
 */
package app.lineup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.event.GlobalEvent
import app.event.ShopEvent

class ShopNavigationCollector(private val fragment: LineUpFragment) {

    suspend fun collectShopEvents() {
        // Collection runs only while the view is at least STARTED. It stops when the view stops
        // and starts again on the next start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.eventLauncher.getEvents().collect { event ->
                if (event is GlobalEvent.ShopGlobalEvent && event.shopEvent is ShopEvent.OpenShopTabEvent) {
                    // activity is null when the fragment is detached, and then the finish call is
                    // skipped.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
