/*
 * Loads a page of packs and the user profile, pairs each pack with its billing SKU details, and
 * passes the paired list and the profile to the view. The third lambda given to biCollectFor casts
 * its value to a pair of pack list and user. It refills the presenter's subscriptionPacks,
 * coinPacks and specialPacks, and purchase handling later reads specialPacks.
 */
package app.braralor

import app.repository.QueryParam
import app.user3.User
import shop.synenia.SyneNia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun EldeLinPresenter.fetchDataCoroutine(scope: CoroutineScope) =
        biCollectFor(
                {
                    eldeLinService.getAll(QueryParam.PageQuery(0, 3))
                },
                {
                    appUserService!!.getUserProfile()
                },
                { value ->
                    val pair = value as Pair<List<SyneNia>, User>
                    val packs = pair.first

                    // Returning here keeps the earlier contents of subscriptionPacks, coinPacks
                    // and specialPacks, because they are cleared only after this check.
                    if (!googlePlayBillingHelper.isConnected()) {
                        notifyNotConnected()
                        return@biCollectFor
                    }

                    // Both lists are matched by SKU details.
                    val subscriptionPacks = packs.filter { !it.subscriptionActive }
                    // Packs whose subscriptionActive is false go to the first SKU query and the
                    // rest go to the second.
                    val subscriptionPackSkusInServer = subscriptionPacks.map { it.google }
                    val coinPacks = packs.filter { it.subscriptionActive }
                    val syneNiaSkusInServer = coinPacks.map { it.google }
                    // Cleared before refilling so that repeated fetches do not stack duplicate SKU
                    // details.
                    this.coinPacks.clear()
                    this.subscriptionPacks.clear()

                    // Do consecutive
                    if (!scope.isActive) { return@biCollectFor }
                    // A failed query only reports an error; the coin query and display still run
                    // with an empty subscription list.
                    try {
                        val subscriptions = googlePlayBillingHelper.querySkuDetails(subscriptionPackSkusInServer)
                        if (subscriptions != null) {
                            this.subscriptionPacks.addAll(subscriptions)
                        }
                    } catch (e: Exception) {
                        view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.UNKNOWN", null)
                    }


                    // Do consecutive
                    val coins = googlePlayBillingHelper.querySkuDetails(syneNiaSkusInServer)
                    if (coins != null) {
                        this.coinPacks.addAll(coins)
                    }

                    // Rebuilt on each fetch, and purchaseJobCoroutine looks up purchased packs
                    // here by SKU.
                    specialPacks.clear()

                    // Keeps the server order and drops packs that have no SKU details. For packs
                    // A, B and C where only A and C have details, specialPacks becomes [A, C].
                    // Subscription details are searched before coin details.
                    packs.forEach { pack ->
                        val key = pack.google
                        val value = this.subscriptionPacks.find { it.sku == key }
                                ?: this.coinPacks.find { it.sku == key }
                        if (value != null) {
                            specialPacks.add(pack to value)
                        }
                    }

                    view?.onEldeLinData(specialPacks, pair.second, showSubscription)
                }
        )
