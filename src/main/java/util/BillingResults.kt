package util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** True when Play Billing answered OK (response code 0). */
fun BillingResult.isZeroState(): Boolean = responseCode == BillingClient.BillingResponseCode.OK
