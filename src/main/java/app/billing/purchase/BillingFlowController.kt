/*
 * Adds launching a single-SKU purchase flow to the billing data source.
 */
package app.billing.purchase

import com.android.billingclient.api.SkuDetails

interface BillingFlowController : BillingDataSource {
    fun launchBillingFlow(sku: SkuDetails): Boolean
}
