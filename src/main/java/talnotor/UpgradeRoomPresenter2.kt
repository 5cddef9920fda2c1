/*
 * Drives the upgrade room screen. It loads item burn requirements from the repository, three per
 * page, into a local list and pushes that list to the view after each change. fetchItems cancels
 * any running load and replaces the list with the first page, while loadNextPage appends further
 * pages; both use fetchJob. Opening an item burn sets a flag, so the list is reloaded when the
 * view is ready again.
 */
package talnotor

import app.burn.ItemBurnRequirement
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepositoryV2 as BaseRepository2
import app.repository.QueryParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UpgradeRoomPresenter2(
    private val itemBurnRequirementRepository: BaseRepository2<ItemBurnRequirement>,
    private val broadcastEventBus: EventChannel<GlobalEvent>,
    private val cache: KeyValueStore,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<UpgradeRoomPresenter, UpgradeRoomView>(
    connectivity,
    logger,
    coroutineContext
), UpgradeRoomPresenter {

    private val items = mutableListOf<ItemBurnRequirement>()
    private var fetchJob: Job? = null
    private var reloadOnResume = false

    private fun render() {
        view?.showItems(items.toList())
        // The button is shown only while the list is empty.
        view?.setButtonVisible(items.isEmpty())
    }

    override fun onViewReady() {
        super.onViewReady()
        if (!reloadOnResume) return
        reloadOnResume = false
        fetchItems(false)
    }

    override fun onEnterAnimationEnd() {
        fetchItems(true)
        val isShown = cache.hasKey("com.rensafen.tfc.utils.Constant.Cache.UPGRADE_ROOM_INFO_SHOWN")
        if (isShown) return


        view?.openRalbeDor()

        cache.remove("com.rensafen.tfc.utils.Constant.Cache.UPGRADE_ROOM_INFO_SHOWN")
    }

    override fun onViewAttached() {
        view?.openHelpPage()
    }

    override fun loadNextPage() {
        // A running job, whether a first-page fetch or another page, blocks paging, so a new page
        // is not requested while another load is filling items.
        if (fetchJob?.isActive == true) return
        fetchJob = launch {
            loadPaged(
                items = items,
                flowProvider = { page ->
                    itemBurnRequirementRepository.getAll(
                        QueryParam.PageQuery(page = page, size = 3)
                    )
                },
                render = { render() })
        }
    }

    override fun onRefresh() {
        fetchItems(true)
    }

    override fun onItemClick(position: Int) {
        val item = items[position]
        // True when the user owns at least the required count. With a requirement of 3, owning 2
        // means the click does nothing, and owning 3 opens the burn.
        val itemsNeeded = item.requirementCount <= item.userOwnCount
        if (itemsNeeded) {
            reloadOnResume = true
            view?.openItemBurn(item)
        }
    }


    private fun fetchItems(refresh: Boolean) {
        fetchJob?.cancel()
        fetchJob = launch {
            loadFlow(
                flow = itemBurnRequirementRepository.getAll(
                    queryParam = QueryParam.PageQuery(page = 0, size = 3),
                ),
                refresh = refresh,
            ).collect {
                // Each emission replaces the whole list instead of appending to it.
                initialized = true
                items.clear()
                items.addAll(it)
                render()
            }
        }
    }

    override fun onScreenShown() {
        broadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(shopEvent = ShopEvent.UpgradeRoomShown))
    }
}
