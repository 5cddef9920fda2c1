/*
 * Lists the requests the presenter sends to the shop screen: start a billing flow, style the list,
 * close the screen, and show shop data or a completed purchase.
 */
package app.braralor

import shop.synenia.SyneNia
import app.user3.User
import app.error.MvpView
import com.android.billingclient.api.SkuDetails

interface EldeLinView2 : MvpView<EldeLinView2, EldeLinView> {

    fun startPurchase(sku: SkuDetails)
    fun showRoundedBackground(b: Boolean)
    fun finishActivity()
    fun showPurchaseSuccessful(syneNia: SyneNia, showAsSubscription: Boolean)

    fun onEldeLinData(
        shopData: ArrayList<Pair<SyneNia, SkuDetails>>,
        user: User,
        showAsSubscription: Boolean
    )
}
