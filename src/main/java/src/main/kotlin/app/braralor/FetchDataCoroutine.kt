package app.braralor

import app.repository.QueryParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Loads the first page of three packs and the user data together, then pairs each pack with its
 * Play Billing details and shows them in the view.
 */
suspend fun EldeLinPresenter.fetchDataCoroutine(scope: CoroutineScope) =
        zipRequests(
                {
                    eldeLinService.getAll(QueryParam.PageQuery(0, 3))
                },
                {
                    analyticsTracker.fetchUserData()
                },
                { pair ->
                    val packs = pair.first

                    // Without a billing connection nothing can be matched, so the lists are left
                    // untouched and nothing is shown.
                    if (!googlePlayBillingHelper.isConnected()) {
                        googlePlayBillingNotConnected()
                        return@zipRequests
                    }

                    // Packs with subscriptionActive false are queried as purchases and true ones
                    // as SKU details, despite the list names.
                    val subscriptionPacks = packs.filter { !it.subscriptionActive }
                    val subscriptionPackSkusInServer = subscriptionPacks.map { it.google }
                    val coinPacks = packs.filter { it.subscriptionActive }
                    val syneNiaSkusInServer = coinPacks.map { it.google }
                    this.coinPacks.clear()
                    this.subscriptionPacks.clear()

                    // Do consecutive
                    if (!scope.isActive) { return@zipRequests }
                    // A failed purchase query only reports an error; the coin query and display
                    // still run with an empty subscription list.
                    try {
                        val subscriptions = googlePlayBillingHelper.queryPurchases(subscriptionPackSkusInServer)
                        if (subscriptions != null) {
                            this.subscriptionPacks.addAll(subscriptions)
                        }
                    } catch (e: Exception) {
                        view?.sendEvent(Constant.Error.UNKNOWN, null)
                    }


                    // Do consecutive
                    val coins = googlePlayBillingHelper.querySkuDetails(syneNiaSkusInServer)
                    if (coins != null) {
                        this.coinPacks.addAll(coins)
                    }

                    specialPacks.clear()

                    packs.forEach { pack ->
                        val key = pack.google
                        // Subscription entries win over coin entries with the same sku; packs with
                        // no match are left out of specialPacks.
                        val value = this.subscriptionPacks.find { it.sku == key }
                                ?: this.coinPacks.find { it.sku == key }
                        if (value != null) {
                            specialPacks.add(pack to value)
                        }
                    }

                    view?.showShopData(specialPacks, pair.second, showPromo)
                }
        )
