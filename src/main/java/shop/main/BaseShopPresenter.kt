package shop.main

import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.event.ShopGlobalEvent
import app.event.UnitEventC
import app.model.item.NftDto
import app.platform.Logger
import app.platform.ReadyCheck
import app.shop.ShopItemApi
import app.user2.UserApi
import app.user3.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base for shop screens: caches the user and the loaded item list, and keeps at most one data
 * fetch running at a time.
 */
abstract class BaseShopPresenter<D : Any, P : ShopPresenter<D, P, V>, V : ShopView<D, V, P>>(
  private val broadcastEventBus: EventChannel<GlobalEvent>,
  private val shopItemService: ShopItemApi,
  private val userService: UserApi,
  connectivity: ReadyCheck,
  private val logger: Logger,
  coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<P, V>(connectivity, logger, coroutineContext), ShopPresenter<D, P, V> {
  private var currentData: User? = null
  /**
   * Mutated in place and shared with paginatedCollect, so it must stay the same list object.
   */
  private var items: ArrayList<D> = ArrayList()

  private var fetchJob: Job? = null

  override fun onItemClicked(item: D) {
    // Assumes every item is an NftDto; any other D throws ClassCastException here.
    view?.showError(item as NftDto)
  }

  final override fun onBalanceClicked() {
    view?.showDialog()
  }

  final override fun onDirectionClicked() {
    view?.navigateBack()
  }

  final override fun onScrolledToEnd() {
    paginatedCollect(
      items = items,
      loadFirstPage = { fetchPage(it) },
      onFirstPageLoaded = { nfts -> view?.onMoreItemsLoaded(nfts) }
    )
  }

  override fun onLoadMore() = fetchData(loadMore = true)

  /**
   * Both run as separate coroutines, so a failing last-seen request does not stop event
   * collection.
   */
  override fun onEnterAnimationEnd() {
    launch { sendLastSeen() }
    launch { subToShopEvents() }
  }

  abstract fun fetchPage(page: Int): Flow<List<D>>

  open suspend fun loadData(loadMore: Boolean) {
    val user = currentData

    // reuse the cached data unless a reload is forced
    if (user != null && !loadMore) {
      emitSuccess(
        dataRequest = FetchDataStep5(this),
        success = FetchDataStep6(this, user)
      )
    } else {
      flowDataSuccess(
        onError = FetchDataStep2(this),
        loadFirstPage = FetchDataStep3(this),
        onFirstPageLoaded = FetchDataStep4(this)
      )
    }
  }

  private fun applyLoadedData(user: User, newItems: List<D>) {
    currentData = user
    // Replaces rather than appends, so a full reload never duplicates earlier pages.
    items.clear()
    items.addAll(newItems)

    initialized = true

    // Hands the view a snapshot so later clear or addAll calls don't change what it shows.
    val viewItems = items.toList()
    view?.onDataLoaded(user, viewItems)
  }

  private suspend fun sendLastSeen() {
    emitSuccess(
      dataRequest = { shopItemService.fetchAllBags() },
      success = {}, // nothing to do
      errorMapperStrategy = { e -> logger.logError() }
    )
  }

  private suspend fun subToShopEvents() {
    // Collects until the presenter's scope is cancelled; each UnitEventC forces a reload.
    broadcastEventBus.getEvents().collect { event ->
      if (event is ShopGlobalEvent) {
        when (event.shopEvent) {
          is UnitEventC -> {
            onLoadMore()
          }
          else -> onShopEvent(event.shopEvent)
        }
      }
    }
  }

  open fun onShopEvent(shopEvent: ShopEvent) {}

  fun fetchData(loadMore: Boolean) {
    // Cancelling before launching keeps an older, slower fetch from overwriting newer data.
    finishJob?.cancel() // cancel previous data fetch if ongoing
    fetchJob?.cancel()

    fetchJob = launch { loadData(loadMore) }
  }
}
