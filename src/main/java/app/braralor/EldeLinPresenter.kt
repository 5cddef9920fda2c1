/*
 * Drives the coin shop screen and checks the billing connection before loading or starting a
 * purchase. It launches one job per unacknowledged purchase token, emits global events and closes
 * the screen on success, failure or close. Loading and purchase start each run in a guarded job,
 * so a call made while that job is active does nothing.
 */
package app.braralor

import app.billing.purchase.BillingFlowController
import app.synenia.EldeLinService
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.platform.Logger
import app.platform.ReadyCheck
import app.user2.AppUserService
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shop.synenia.SyneNia

class EldeLinPresenter(
    val eldeLinService: EldeLinService,
    val appUserService: AppUserService?,
    private val broadcastEventBus: EventChannel<GlobalEvent>,
    val googlePlayBillingHelper: BillingFlowController,
    val showSubscription: Boolean,
    context: CoroutineContext,
    connectivity: ReadyCheck,
    private val logger: Logger
) : BaseRepositoryPresenter<EldeLinView, EldeLinView2>(connectivity, logger, context), EldeLinView {
    /**
     * Guards launchGooglePlayBilling; while this job is active, further purchase requests are
     * ignored.
     */
    private var skuDetailsJob: Job? = null
    /**
     * Guards loadData the same way, so repeated onViewReady calls run at most one fetch at a time.
     */
    private var connectionJob: Job? = null
    var coinPacks: ArrayList<SkuDetails> = ArrayList()
    var specialPacks: ArrayList<Pair<SyneNia, SkuDetails>> = ArrayList()
    var subscriptionPacks: ArrayList<SkuDetails> = ArrayList()
    /**
     * Keyed by purchase token. A token gets a new job only when it has none or its previous job is
     * no longer active.
     */
    var pendingPurchaseJobs: LinkedHashMap<String, Job> = LinkedHashMap()
    val purchaseLogger = PurchaseLogger(logger)

    override fun loadData() {
        if (connectionJob?.isActive != true) {
            connectionJob = launch {
                if (!googlePlayBillingHelper.isConnected()) {
                    notifyNotConnected()
                } else fetchDataCoroutine(this)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        googlePlayBillingHelper.endConnection()
    }

    override fun onViewReady() {
        super.onViewReady()
        loadData()
    }

    override fun onEnterAnimationEnd() {
        view?.showRoundedBackground(showSubscription)
    }

    override fun onPurchaseFlowEnded() {
        view?.finishActivity()
    }

    /**
     * Sends the not-connected error, then waits one second before closing the screen.
     */
    suspend fun notifyNotConnected() {
        view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.GooglePlayBilling.NOT_CONNECTED", null)
        delay(1000L)
        view?.finishActivity()
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        logger.logFinish()
        // Acknowledged purchases are skipped. For example, a second update carrying the same
        // unacknowledged token while its job still runs launches nothing new.
        purchases.forEachIndexed { _, purchase ->
            logger.logFinish()
            if (!purchase.isAcknowledged) {
                val pendingJob = pendingPurchaseJobs[purchase.purchaseToken]
                if (pendingJob?.isActive != true) {
                    val newJob = launch { purchaseJobCoroutine(purchase) }
                    pendingPurchaseJobs[purchase.purchaseToken] = newJob
                }
            }
        }
    }

    override fun onLoadFailed() {
        view?.finishActivity()
    }

    override fun onCloseClicked() {
        // The reset event is emitted before the screen is closed.
        broadcastEventBus.tryEmit(GlobalEvent.ResetEvent)
        view?.finishActivity()
    }

    override fun launchGooglePlayBilling(skuDetails: SkuDetails) {
        if (skuDetailsJob?.isActive != true) {
            // After starting the purchase, the job stays active for one more second, so requests
            // within that second are ignored by the guard.
            skuDetailsJob = launch {
                if (!googlePlayBillingHelper.isConnected()) {
                    notifyNotConnected()
                } else {
                    view?.startPurchase(skuDetails)
                    delay(1000L)
                }
            }
        }
    }

    override fun onUnknownError() {
        view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.UNKNOWN", null)
    }

    override fun onPurchaseSucceeded() {
        // A success broadcasts a coins-purchased shop event and then closes the screen.
        val action = GlobalEvent.ShopGlobalEvent(ShopEvent.CoinsPurchased)
        broadcastEventBus.tryEmit(action)
        view?.finishActivity()
    }
}
