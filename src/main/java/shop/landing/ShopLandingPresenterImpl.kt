/*
 * Drives the landing screen. When the enter animation ends it asks the base presenter to fetch
 * data, which loads its pages through fetchPage from the landing repository. Item clicks are not
 * handled here but sent as a global shop event on the shared event channel, so other screens can
 * react. The check-it-out action asks the view, if one is attached, to open the marketplace page.
 * All other work goes to BaseShopPresenter.
 */
package shop.landing

import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.ShopLandingItem
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.shop.ShopItemApi
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import shop.main.BaseShopPresenter

class ShopLandingPresenterImpl
constructor(
    private val shopLandingItemRepository: BaseRepository<ShopLandingItem>,
    private val broadcastEventBus: EventChannel<GlobalEvent>,
    shopItemService: ShopItemApi,
    userService: UserApi,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) :
    BaseShopPresenter<ShopLandingItem, ShopLandingPresenter, ShopLandingView>(
        broadcastEventBus,
        shopItemService,
        userService,
        connectivity,
        logger,
        coroutineContext,
    ),
    ShopLandingPresenter {

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        // Loading starts only after the base class has done its own enter-animation handling.
        fetchData(false)
    }

    override fun onCheckItOutClicked() {
        // view is nullable, so nothing happens once the view has gone.
        view?.openUrl("https://shop.example/marketplace/")
    }

    override fun onItemClicked(item: ShopLandingItem) {
        // tryEmit does not suspend, so the click handler returns at once.
        broadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(ShopEvent.LandingSelectedEvent(item)))
    }

    // The landing page always loads the first page of three items.
    override fun fetchPage(page: Int): Flow<Result<List<ShopLandingItem>>> {
        return shopLandingItemRepository.getAll(QueryParam.PageQuery(page = 0, size = 3))
    }
}
