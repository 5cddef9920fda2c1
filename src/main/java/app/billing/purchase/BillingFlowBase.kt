/*
 * Wraps one BillingClient built for an activity and turns its callback APIs into suspend
 * functions. Each query or acknowledgement suspends until its listener fires, and any result that
 * fails isZeroState becomes false or an empty list. Purchases reported by purchase flows arrive on
 * the client's single listener and are relayed through a shared flow. The queries never start a
 * connection themselves, so isConnected must come first, and endConnection releases the client.
 */
package app.billing.purchase

import android.app.Activity
import app.platform.Logger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import flow.PurchaseUpdateFlow
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import util.isZeroState

/**
 * The Play Billing client of one activity: connects on demand, answers the queries and hands on the
 * purchases each purchase flow reports.
 */
abstract class BillingFlowBase(activity: Activity, private val baseLogger: Logger) : BillingDataSource {

    /**
     * With no replay, lists emitted while nobody collects are lost; the 8 buffered slots drop the
     * oldest list when a collector lags, so tryEmit never fails.
     */
    private val purchases = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Runs on the outcome of every purchase flow; only a passing result that carries a list is
     * relayed, and anything else, including a passing result with a null list, is only logged.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, list ->
        if (result.isZeroState() && list != null) {
            purchases.tryEmit(list)
        } else {
            baseLogger.logError()
        }
    }

    /**
     * Built once per instance with the listener above, so every purchase flow started through this
     * client reports to it.
     */
    protected val billingClient: BillingClient =
        BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).enablePendingPurchases().build()

    override suspend fun isConnected(): Boolean {
        // A ready client answers at once, without starting a second connection.
        if (billingClient.isReady()) return true
        // Suspends until setup finishes, giving true only when its result passes isZeroState, or
        // until the service disconnects, giving false.
        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The isActive check stops a later callback, such as a disconnect after setup
                    // has finished, from resuming the continuation a second time, which would
                    // throw.
                    if (continuation.isActive) continuation.resume(billingResult.isZeroState())
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    override suspend fun querySkuDetails(skuList: List<String>): List<SkuDetails> {
        // Only in-app products are queried, so subscription ids in skuList come back without
        // details.
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()
        // A failed query and a null details list both resume with an empty list, so a caller
        // cannot tell a failure from unknown products.
        return suspendCancellableCoroutine { continuation ->
            billingClient.querySkuDetailsAsync(params) { result, details ->
                if (continuation.isActive) continuation.resume(if (result.isZeroState()) details ?: emptyList() else emptyList())
            }
        }
    }

    /** The owned purchases whose product id is one of [skuType]. */
    override suspend fun queryPurchases(skuType: ArrayList<String>): List<Purchase> =
        suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, owned ->
                val matching = if (result.isZeroState()) owned.filter { purchase -> purchase.skus.any { it in skuType } } else emptyList()
                // skuType holds product ids, not a type: a purchase matches when any of its skus
                // is among them, e.g. skus [a, b] against [b] matches. A failed query gives an
                // empty list.
                if (continuation.isActive) continuation.resume(matching)
            }
        }

    /**
     * Acknowledges by the purchase's token and resumes true only when the result passes
     * isZeroState; every failure gives false.
     */
    override suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        return suspendCancellableCoroutine { continuation ->
            billingClient.acknowledgePurchase(params) { result ->
                if (continuation.isActive) continuation.resume(result.isZeroState())
            }
        }
    }

    /**
     * Returns the same shared flow the listener emits into, so each collector sees only lists
     * emitted after it subscribed.
     */
    override fun purchaseUpdates(): PurchaseUpdateFlow = purchases

    override fun endConnection() {
        billingClient.endConnection()
    }
}
