/*
 * Decides which home tab to show and when to open the airdrop screen, acting only through HomeView
 * callbacks. The fragment reports resume, pause and tab selection. The presenter remembers the
 * last tab id and, on pause, asks the view to select it again. When the view is ready, it acts on
 * the ShopDestination it was built with, loads the new-items badge state and starts an airdrop
 * check; onEnterAnimationEnd repeats that check after a resume.
 */
package app.home.presenter

import app.error.BaseRepositoryPresenter
import app.error.PresenterContract
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.shop.ShopItemApi
import app.shop.remote.ShopLandingItemRemoteDataSource
import app.shop.remote.ShopSubcategoryRemoteDataSource
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface HomePresenterContract : PresenterContract<HomePresenterContract, HomeView> {

    fun onScreenResumed()

    fun onTabSelected(menuId: Int)

    fun onScreenPaused()

    fun onRankingClicked()

    fun onShopClicked()

    fun onProfileClicked()

    fun onPlayClicked()
}

class HomePresenter(
    val shopItemService: ShopItemApi,
    val shopRepository: ShopLandingItemRemoteDataSource,
    val subCatRepository: ShopSubcategoryRemoteDataSource,
    val userService: UserApi,
    val navigateTo: ShopDestination,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    val logger: Logger) : HomePresenterContract, BaseRepositoryPresenter<HomePresenterContract, HomeView>(connectivity, logger, coroutineContext) {

    /**
     * Set on each resume and cleared when the check starts, so onEnterAnimationEnd runs at most
     * one check per resume.
     */
    var needsAirdropCheck = false
    /**
     * Last menu id passed to onTabSelected, used as it stands despite its name; null until the
     * first call.
     */
    var badgeCount: Int? = null
    /**
     * Kept so each new launch cancels the previous one, leaving at most one shop navigation and
     * one airdrop check running.
     */
    var shopJob: Job? = null
    var airdropJob: Job? = null

    override fun onScreenResumed() {
        needsAirdropCheck = true
    }

    override fun onTabSelected(tabIndex: Int) {
        badgeCount = tabIndex
        view?.selectTab(tabIndex)
    }

    override fun onScreenPaused() {
        // Null and 0 both fall back to the play tab; a stored menu_ranking id, for example,
        // reopens ranking.
        if(badgeCount != null && badgeCount != 0) {
            view?.selectTab(badgeCount!!)
        } else {
            view?.showPlay()
        }
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        if(needsAirdropCheck) {
            airdropJob?.cancel()
            // The airdrop screen opens only when the call yields true; the error lambda logs.
            airdropJob = launch {
                collectFor({ userService.logout() },
                    { if (it) view?.openAirdrop() }, { logger.logError() })
            }
            needsAirdropCheck = false
        }
    }

    override fun onRankingClicked() {
        view?.showRanking()
    }

    override fun onViewReady() {
        // Only the two id cases fetch data; ShopHome selects the profile tab and ShopAll does
        // nothing.
        when(val currentLevel = navigateTo) {
            is ShopDestination.ShopWithSubCat -> {
                shopJob?.cancel()
                shopJob = launch {
                    // Fetches by id, then selects the shop tab and posts the result 400 ms later;
                    // unlike the badge and airdrop calls, no error lambda is passed.
                    collectFor({
                         subCatRepository.get(QueryParam.LongValueQuery(
                             "subCatId", currentLevel.subCatId))
                     },
                        {
                            view?.selectShopTab()
                            delay(400)
                            view?.postSubCategoryEvent(it)
                        })
                }
            }
            is ShopDestination.ShopWithShop -> {
                shopJob?.cancel()
                shopJob = launch {
                    collectFor({
                         shopRepository.get(
                             QueryParam.LongValueQuery("shopId", currentLevel.shopId))
                     },
                        {
                            view?.selectShopTab()
                            delay(400)
                            view?.postShopEvent(it)
                        })
                }
            }
            is ShopDestination.ShopHome -> {
                view?.selectProfileTab()
            }
            is ShopDestination.ShopAll -> {}
        }
        // Runs on every onViewReady whatever the destination; true shows the shop badge.
        launch {
            collectFor({ shopItemService.areNewItemsAvailable() },
                { view?.setShopBadgeVisible(it) }, { logger.logError() })
        }
        // Same check as after a resume, so a ready view starts one even without
        // onEnterAnimationEnd.
        airdropJob?.cancel()
        airdropJob = launch {
            collectFor({ userService.logout() },
                { if (it) view?.openAirdrop() }, { logger.logError() })
        }
    }

    override fun onShopClicked() {
        // Opening the shop always clears its badge first.
        view?.setShopBadgeVisible(false)
        view?.showShop()
    }

    override fun onPlayClicked() {
        view?.showPlay()
    }

    override fun onProfileClicked() {
        view?.showProfile()
    }

}
