/*
 * Abstract base for shop presenters that loads a user and an item list, caches them, and pushes
 * them to the view. fetchData cancels any running work and starts loadData on a new job. loadData
 * reuses the cached user unless a reload is forced. Paging goes through collectMore and the
 * subclass's fetchPage. Once the enter animation ends, shop events from the global bus can trigger
 * paging or a subclass hook.
 */
package shop.main

import app.error.BaseRepositoryPresenter
import app.error.collectMore
import app.repository.Result
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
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

abstract class BaseShopPresenter<D : Any, P : ShopPresenter<D, P, V>, V : ShopView<D, V, P>>(
  private val broadcastEventBus: EventChannel<GlobalEvent>,
  private val shopItemService: ShopItemApi,
  val userService: UserApi,
  connectivity: ReadyCheck,
  private val logger: Logger,
  coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<P, V>(connectivity, logger, coroutineContext), ShopPresenter<D, P, V> {
  /**
   * Cached user, set only by applyLoadedData. While it is non-null, loadData without loadMore
   * skips fetching it again.
   */
  private var currentData: User? = null
  /**
   * Live item list handed to collectMore for paging. applyLoadedData replaces its contents in
   * place rather than swapping the reference.
   */
  protected var items: ArrayList<D> = ArrayList()

  /**
   * Job of the latest loadData run, cancelled by fetchData before a new one starts.
   */
  protected var fetchJob: Job? = null

  override fun onItemClicked(item: D) {
    view?.showError(item as NftDto)
  }

  final override fun onBalanceClicked() {
    view?.showDialog()
  }

  final override fun onDirectionClicked() {
    view?.navigateBack()
  }

  final override fun onLoadMore() {
    collectMore(
      items = items,
      getItems = { fetchPage(it) },
      notifyResult = { nfts -> view?.onMoreItemsLoaded(nfts) },
      replace = false
    )
  }

  /**
   * Retry passes loadMore = true, so the cached user is ignored and the full two-part fetch runs.
   */
  override fun onRetry() = fetchData(loadMore = true)

  /**
   * Two separate coroutines, so neither the last-seen request nor the event subscription waits on
   * the other.
   */
  override fun onEnterAnimationEnd() {
    launch { sendLastSeen() }
    launch { subToShopEvents() }
  }

  abstract fun fetchPage(page: Int): Flow<Result<List<D>>>

  open suspend fun loadData(loadMore: Boolean) {
    val user = currentData

    // reuse the cached data unless a reload is forced
    if (user != null && !loadMore) {
      // The cached user is passed along with the freshly fetched items.
      collectFor(
        fetch = { FetchDataStep5(this).invokeSuspend() },
        onValue = { items -> FetchDataStep6(this, user).invokeSuspend(items) }
      )
    } else {
      // Both steps run, and their combined pair is cast to a user and an item list for the final
      // step.
      biCollectFor(
        first = { FetchDataStep2(this).invokeSuspend() },
        second = { FetchDataStep3(this).invokeSuspend() },
        onValue = { pair -> FetchDataStep4(this).invokeSuspend(pair as Pair<User, List<D>>) }
      )
    }
  }

  fun applyLoadedData(user: User, newItems: List<D>) {
    currentData = user
    items.clear()
    items.addAll(newItems)

    initialized = true

    // A copy, so later clear or addAll on items does not change the list the view holds.
    val viewItems = ArrayList(items)
    view?.onDataLoaded(user, viewItems)
  }

  /**
   * The fetched value is discarded; only failures are logged.
   */
  private suspend fun sendLastSeen() {
    collectFor(
      fetch = { shopItemService.fetchAllBags() },
      onValue = {}, // nothing to do
      onError = { e -> logger.logError() }
    )
  }

  /**
   * LoadShopEvent triggers paging, other shop events go to onShopEvent, and non-shop global events
   * are ignored.
   */
  private suspend fun subToShopEvents() {
    broadcastEventBus.getEvents().collect { event ->
      if (event is GlobalEvent.ShopGlobalEvent) {
        when (event.shopEvent) {
          is ShopEvent.LoadShopEvent -> {
            onLoadMore()
          }
          else -> onShopEvent(event.shopEvent)
        }
      }
    }
  }

  /**
   * Subclass hook; by default it ignores the event.
   */
  open fun onShopEvent(shopEvent: ShopEvent) {}

  /**
   * Cancels both the inherited collection job and the previous load before launching the new one.
   */
  fun fetchData(loadMore: Boolean) {
    collectJob?.cancel() // cancel previous data fetch if ongoing
    fetchJob?.cancel()

    fetchJob = launch { loadData(loadMore) }
  }
}
