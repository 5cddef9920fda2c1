/*
 * Presents shop search results driven by search query events. onShopEvent stores the query, pushes
 * it to the view, cancels any pending fetch and collection, then waits 400 ms before loadData.
 * loadData collects page 0 from fetchPage and replaces the shared items list with the result
 * before notifying the view. Until a query event arrives, fetchPage returns an empty flow, so
 * loadData delivers nothing.
 */
package app.shopsearch

import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.NftDto
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.repository.Result
import app.shop.remote.NftRemoteDataSource
import app.shop.ShopItemApi
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import shop.main.BaseShopPresenter

class ShopSearchItemsPresenter(
    broadcastEventBus: EventChannel<GlobalEvent>,
    private val shopItemService: ShopItemApi,
    userService: UserApi,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseShopPresenter<NftDto, ShopSearchPresenter, ShopSearchView>(broadcastEventBus, shopItemService, userService, connectivity, logger, coroutineContext), ShopSearchPresenter {

    /**
     * Stays null until the first SearchQueryEvent, which keeps fetchPage on its empty-flow branch.
     */
    private var searchQuery: String? = null

    /**
     * Only clears the loading indicator and starts no new request.
     */
    override fun onRetry() {
        view?.setLoading(false)
    }

    /**
     * loadMore is ignored: every call requests page 0 and the onValue block replaces all items
     * rather than appending.
     */
    override suspend fun loadData(loadMore: Boolean) {
        collectFor(fetch = {
            fetchPage(0)
        }, onValue = {
            items.clear()
            items.addAll(it)
            initialized = true
            view?.onDataLoaded(null, ArrayList(items))
        })
    }

    override fun onShopEvent(shopEvent: ShopEvent) {
        super.onShopEvent(shopEvent)
        if(shopEvent is ShopEvent.SearchQueryEvent) {
            searchQuery = shopEvent.query
            // A null query reaches the view as an empty string.
            view?.setQuery(searchQuery ?: "")
            // Cancelling both jobs before the delay debounces typing: if "ab" follows "a" within
            // 400 ms, the load for "a" never starts.
            fetchJob?.cancel()
            collectJob?.cancel()
            fetchJob = launch {
                delay(400)
                loadData(false)
            }
        }
    }

    override fun fetchPage(page: Int):  Flow<Result<List<NftDto>>>  {
        return if(searchQuery != null) {
            shopItemService.getAll(QueryParam.SingleItemQuery(item = NftRemoteDataSource.NftFilter.Query(searchQuery!!), page = page))
        } else {
            emptyFlow()
        }
    }
}
