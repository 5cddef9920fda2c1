/*
 * Starts a purchase flow for one SKU on the held Activity through the billingClient inherited from
 * BillingFlowBase, then logs once the launch call returns.
 */
package app.billing.purchase

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import app.platform.Logger
import util.isZeroState

class ActivityBillingFlowLauncher(val mActivity: Activity, val logger: Logger) : BillingFlowBase(mActivity, logger), BillingFlowController {

    override fun launchBillingFlow(sku: SkuDetails): Boolean {
        // Callers must connect first; otherwise this throws, nothing is launched and nothing is
        // logged.
        if (!billingClient.isReady()) {
            throw IllegalStateException("Billing Client not connected")
        }
        val launchBillingFlow = billingClient.launchBillingFlow(mActivity, copy(sku).build())
        logger.logFinish()
        // Reflects only the launch result, not the later purchase outcome.
        return launchBillingFlow.isZeroState()
    }

    // Single-SKU purchase params; the builder validates the SKU list on build().
    private fun copy(sku: SkuDetails): BillingFlowParams.Builder {
        return BillingFlowParams.newBuilder().setSkuDetails(sku)
    }
}
