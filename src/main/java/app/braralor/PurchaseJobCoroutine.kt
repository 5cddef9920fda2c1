/*
 * Sends a completed purchase's package name, first SKU and token to the server. On a SUCCESSFUL
 * status it acknowledges the purchase, logs it and shows the matching pack. Every outcome,
 * including errors, removes the token from pendingPurchaseJobs.
 */
package app.braralor

import app.synenia.AppEldeLinService
import app.repository.QueryParam
import app.error.executeRequest
import com.android.billingclient.api.Purchase

suspend fun EldeLinPresenter.purchaseJobCoroutine(purchase: Purchase) = executeRequest(
        {
            val packageName = purchase.packageName
            // Only the first SKU is sent, and the pack lookup below matches on the same SKU.
            val packageSku = purchase.skus[0]
            val purchaseToken = purchase.purchaseToken
            val requestBody = AppEldeLinService.GetCoinsRequest(packageName, packageSku, purchaseToken)
            eldeLinService.getCoinsFlow(QueryParam.SingleItemQuery(requestBody))
        },
        { item ->
            if (item.status == "SUCCESSFUL") {
                // Acknowledged only after the server confirms, so a purchase that is not
                // SUCCESSFUL stays unacknowledged.
                googlePlayBillingHelper.acknowledgePurchase(purchase)
                purchaseLogger.logPurchase()
                // first throws NoSuchElementException if specialPacks holds no pack for this SKU,
                // for example before fetchDataCoroutine has filled it.
                val purchasedPack = specialPacks.first { it.first.google == purchase.skus[0] }

                view
                        ?.showPurchaseSuccessful(purchasedPack.first, showPromo)
                pendingPurchaseJobs.remove(purchase.purchaseToken)
            } else {
                pendingPurchaseJobs.remove(purchase.purchaseToken)
            }
        },
        {
            pendingPurchaseJobs.remove(purchase.purchaseToken)
            handleError(it)
        }
)
