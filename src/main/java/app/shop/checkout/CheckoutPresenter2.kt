/*
 * Presenter for a checkout screen. It loads the user's settings when the enter animation ends and
 * on the first view-ready after a refresh. loadItem records the item, series and isNftSeries
 * choice and starts the item fetch. onDismiss then uses those stored values and the loaded
 * userData: it either routes to KYC or runs one of two shopItemService calls, whose success shows
 * the done state and dismisses. loadItem, and a completed settings load, must happen before
 * onDismiss can act.
 */
package app.shop.checkout

import app.error.BaseRepositoryPresenter
import app.model.item.ShopNftSeries
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.shop.ShopItemApi
import app.user2.UserApi
import app.user3.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CheckoutPresenter2(
    val shopItemService: ShopItemApi,
    val shopItemNftSeriesRepository: BaseRepository<ShopNftSeries>,
    private val userService: UserApi,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<CheckoutPresenter,CheckoutView>(connectivity,logger,coroutineContext),CheckoutPresenter{
    override fun onViewReady() {
        super.onViewReady()
        // resumeRequested is set only by onDataRefresh, so this reload happens once per refresh
        // and the flag is then cleared.
        if (resumeRequested) {
            launch {
                collectFor({ userService.getUserSettings() }, {
                    userData = it
                }, refreshLoading = false)
            }
            resumeRequested = false
        }
    }
    private var resumeRequested = false
    private var itemId = 0L
    var seriesId = 0L
    var isNftSeries = false
    override fun onEnterAnimationEnd() {
        launch {
            collectFor({ userService.getUserSettings() }, {
                userData = it
            }, refreshLoading = false)
        }
        view?.setConfirmButtonEnabled(false)
    }

    override fun onDataRefresh() {
        // Cancelling both jobs drops any in-flight item fetch or shop call, and the settings
        // reload waits for the next onViewReady.
        userFetchJob?.cancel()
        buyJob?.cancel()
        resumeRequested = true
    }

    override fun onDismiss() {
        // Until getUserSettings has delivered, a dismiss does nothing at all.
        val userData = this.userData ?: return
        // Users that still need verification are sent to KYC instead of buying
        if (CheckoutPresenter.requiresKyc(userData) && !CheckoutPresenter.hasKyc(userData)) {
            view?.navigateToKyc()
        } else {
            // Repeated dismisses while a call is still running are ignored, so only one request is
            // in flight at a time.
            if (buyJob?.isActive == true) {
                return
            }
            buyJob = launch {
                collectFor({
                    // These values come from the latest loadItem. Before any call they are false
                    // and 0.
                    if (isNftSeries) {
                        shopItemService.fetchBagRange(itemId, seriesId)
                    } else {
                        shopItemService.fetchBagNft(itemId)
                    }
                }, {
                    view?.showCheckoutDone(itemId)
                    view?.dismiss()
                })
            }
        }
    }

    override fun loadItem(itemId: Long, seriesId: Long, isNftSeries: Boolean) {
        this.itemId = itemId
        this.seriesId = seriesId
        this.isNftSeries = isNftSeries
        // The previous fetch is cancelled so only the latest item's fetch can finish.
        userFetchJob?.cancel()
        userFetchJob = launch{
            FetchItemCoroutine(this@CheckoutPresenter2, itemId).run()
        }
    }

    private var userData: User? = null
    private var userFetchJob: Job? = null
    private var buyJob: Job? = null
}
