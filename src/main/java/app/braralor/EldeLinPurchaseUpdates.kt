/*
 * Forwards billing-helper purchase updates to the presenter while the fragment's view is resumed.
 * Collection restarts on each resume, and the call suspends until the view is destroyed.
 */
package app.braralor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class EldeLinPurchaseUpdates(private val fragment: EldeLinFragment) {

    suspend fun subToPurchaseUpdates() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.googlePlayBillingHelper.purchaseUpdates().collect {
                fragment.presenter.onPurchasesUpdated(it)
            }
        }
    }
}
