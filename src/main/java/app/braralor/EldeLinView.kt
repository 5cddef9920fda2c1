/*
 * Contract the screen calls into, covering loading, starting a purchase and its results, errors
 * and closing; EldeLinPresenter implements it.
 */
package app.braralor

import app.error.PresenterContract
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

interface EldeLinView : PresenterContract<EldeLinView, EldeLinView2> {

    fun onUnknownError()

    fun onPurchaseSucceeded()

    fun onPurchasesUpdated(purchases: List<Purchase>)

    fun loadData()

    fun onLoadFailed()

    fun launchGooglePlayBilling(skuDetails: SkuDetails)

    fun onPurchaseFlowEnded()

    fun onCloseClicked()
}
