/*
 * Drives the redeem screen by fetching the code's status, claiming it, and fetching again once a
 * countdown ends. Each request is launched as a coroutine on the presenter and passes through
 * collectFlow into one of two collectors. Those collectors write redeemStatus and isScheduled back
 * here and call the view.
 */
package app.redeem2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.error.BaseRepositoryPresenter
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import redeemable.RedeemableCode
import app.redeem.RedeemCodeService

class RedeemPresenter(private val redeemCode: String, val redeemCodeService: RedeemCodeService,
    val extendedDateFormatter: DateFormatter, connectivity: ReadyCheck, logger: Logger, coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<RedeemPresenterContract, RedeemView>(connectivity, logger, coroutineContext), RedeemPresenterContract {

    /**
     * Null until the first fetch returns, and replaced by each later fetch.
     */
    var redeemStatus: RedeemableCode? = null
    var isScheduled = false

    /**
     * The first fetch waits for the enter animation to end.
     */
    override fun onEnterAnimationEnd() {
        launch {
            collectFlow(
                redeemCodeService.getRedeemCode(redeemCode)
            ).collect(FetchRedeemableCodeCollector(this@RedeemPresenter))
        }
    }

    override fun onClaimClicked() {
        redeemStatus?.let {
            // Only an available, unscheduled code is claimed and any other status closes the
            // screen; before the first fetch returns, a tap does nothing.
            if (it.status == "AVAILABLE" && !isScheduled) {
                launch {
                    collectFlow(
                            redeemCodeService.redeemCode(redeemCode)
                    ).collect(RedeemCodeCollector(this@RedeemPresenter))
                }
            } else {
                view?.closeScreen()
            }
        }
    }

    /**
     * Refetches so a code whose start time has just passed is shown with its current status.
     */
    override fun onCountdownFinished() {
        launch {
            collectFlow(
                    redeemCodeService.getRedeemCode(redeemCode)
            ).collect(FetchRedeemableCodeCollector(this@RedeemPresenter))
        }
    }
}
