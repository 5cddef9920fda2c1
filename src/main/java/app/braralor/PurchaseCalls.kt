/*
 * Connects the coin purchase to the server and to the screen state. getCoinsFlow takes only the
 * first emission of getCoins and rethrows a Failure's error, so an empty flow throws
 * NoSuchElementException. The two properties read showSubscription and a binding's list as they
 * are, and the list is cast to PlayerView.
 */
package app.braralor

import app.platform.Logger
import app.repository.QueryParam
import app.repository.Result
import app.synenia.AppEldeLinService
import app.synenia.EldeLinService
import kotlinx.coroutines.flow.first

/**
 * The server's answer to a purchase sent for its coins; a failed call throws its error, so the
 * purchase job's error branch takes it.
 */
suspend fun EldeLinService.getCoinsFlow(queryParam: QueryParam.SingleItemQuery<*>): AppEldeLinService.GetCoinsResponse =
    when (val result = getCoins(queryParam).first()) {
        is Result.Success -> result.value
        is Result.Failure -> throw result.error
    }

/** Whether the screen was opened to top up; a purchase's success row shows in that mode. */
val EldeLinPresenter.showPromo: Boolean
    get() = showSubscription

/** Records a purchase whose coins the server granted. */
class PurchaseLogger(private val logger: Logger) {
    /**
     * Logs a bare success event; nothing about the purchase reaches the logger.
     */
    fun logPurchase() = logger.logSuccess()
}

/** The purchased row's player view, which variant 1 of the binding keeps as its list. */
val app.ui.binding.PlayerControlsBinding.player: com.google.android.exoplayer2.ui.PlayerView
    get() = list as com.google.android.exoplayer2.ui.PlayerView
