/*
 * Defines the suspendable billing queries and acknowledgement, a stream of purchase updates, and
 * connection teardown that billing implementations provide.
 */
package app.billing.purchase

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.util.ArrayList
import flow.PurchaseUpdateFlow

interface BillingDataSource {
    suspend fun acknowledgePurchase(purchase: Purchase): Boolean
    suspend fun queryPurchases(skuType: ArrayList<String>): List<Purchase>
    suspend fun querySkuDetails(skuList: List<String>): List<SkuDetails>
    suspend fun isConnected(): Boolean
    fun purchaseUpdates(): PurchaseUpdateFlow
    fun endConnection()

}
