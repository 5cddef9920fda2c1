/*
 * Drives the superpower picker for one lineup: it loads superpowers page by page into
 * superpowerItems, tracks a single selected id, and adds the chosen superpower to the lineup
 * through SuperpowerService. onViewCreated must run first, because only its successful load sets
 * initialized, and onLoadMore does nothing until then. Each request runs in a coroutine launched
 * on the presenter, and fetchJob and activateJob are cancelled before being relaunched. The shop
 * button broadcasts a global event and then closes the view.
 */
package app.superpower2

import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.model.item.Superpower
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.superpower.AppSuperpowerService
import app.superpower.SuperpowerService
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.repository.Result
import kotlinx.coroutines.launch

class SelectSuperpowerPresenter(
    private val lineupId: Long,
    private val broadcastEventBus: EventChannel<GlobalEvent>,
    private val userService: UserApi,
    private val superpowerService: SuperpowerService,
    private val cache: KeyValueStore,
    logger: Logger,
    connectivity: ReadyCheck,
    coroutineContext: CoroutineContext,
) : SuperpowerPresenter, BaseRepositoryPresenter<SuperpowerPresenter, SuperpowerView>(
    connectivity = connectivity,
    logger = logger,
    coroutineContext = coroutineContext
) {

    /**
     * Id of the one selected superpower, or null when none is; it alone decides whether the
     * activate button is enabled.
     */
    private var selectedSuperpowerId: Long? = null

    /**
     * Superpowers from all loaded pages; the first load replaces its contents and later pages
     * append, so its size sets the next page number.
     */
    private val superpowerItems = ArrayList<Superpower>()

    override fun onSuperpowerSelected(position: Int, superpowerId: Long) {
        // Selecting the already selected superpower again deselects it
        if (selectedSuperpowerId == null || selectedSuperpowerId != superpowerId) {
            selectedSuperpowerId = superpowerId
            view?.refreshItem(position)
        } else {
            // Tapping the selected id again (for example id 5 while 5 is selected) resets it to
            // null and clears the view's items instead of redrawing one row.
            selectedSuperpowerId = null
            view?.clearItems()
        }

        // Runs after both branches, so the button follows the selection after every tap.
        view?.setActivateEnabled(selectedSuperpowerId != null)
    }

    override fun onSuperpowerInfoClicked(superpowerId: Long) {
        view?.openShopDetails(superpowerId)
    }

    override fun onActivateClicked() {
        // Runs even when nothing is selected, so a tap with no selection still stops a pending
        // activation.
        activateJob?.cancel()
        selectedSuperpowerId?.let { superpowerId ->
            activateJob = launch {
                // The response value is ignored; a successful add just closes the view.
                executeRequest(
                    request = {
                        superpowerService.addSuperpowerToChallenge(
                            queryParam = QueryParam.SingleItemQuery(item =
                                AppSuperpowerService.UserChallengeAndSuperpowerIds(
                                    lineupId,
                                    superpowerId
                                )
                            )
                        )
                    },
                    mapper = { view?.finish() }
                )
            }
        }
    }

    override fun onLoadMore() {
        // Whether a page is fetched is decided inside loadPage; this lambda only turns the page
        // index it gets into a query for PAGE_SIZE items.
        loadPage(
            request = { pageNr ->
                superpowerService.getAll(
                    queryParam = QueryParam.SingleItemQuery(
                        pageNr,
                        PAGE_SIZE,
                        true
                    )
                )
            },
            list = superpowerItems,
            pageSize = PAGE_SIZE,
            mapper = { view?.onDataLoaded(superpowerItems) }
        )
    }

    private var fetchJob: Job? = null
    private var activateJob: Job? = null

    override fun onViewCreated() {
        // A repeated onViewCreated restarts the first-page load instead of starting a second one
        // alongside it.
        fetchJob?.cancel()
        fetchJob = launch {
            // On success the list is replaced, not appended to, and initialized is set, which is
            // what lets onLoadMore start paging.
            executeRequest(
                request = {
                    superpowerService.getAll(
                        queryParam = QueryParam.SingleItemQuery(
                            item = true,
                            size = PAGE_SIZE
                        )
                    )
                },
                mapper = { response ->
                    superpowerItems.clear()
                    superpowerItems.addAll(response)
                    initialized = true
                    view?.onDataLoaded(response)
                }
            )
        }

        // Set at once from the current selection, without waiting for the load to finish.
        view?.setActivateEnabled(selectedSuperpowerId != null)
    }

    override fun onShopClicked() {
        broadcastEventBus.tryEmit(
            GlobalEvent.ShopGlobalEvent(
                shopEvent = ShopEvent.OpenShopTabEvent
            )
        )
        view?.finish()
    }

    /** Runs one request; its value goes to [mapper], a failure to the error view. */
    private suspend fun <T> executeRequest(request: suspend () -> Flow<Result<T>>, mapper: suspend (T) -> Unit) =
        collectFor(request, mapper)

    /**
     * Loads the page after the items in [list] once the first page is shown, while every page so
     * far came back full; the page's items are added to [list] before [mapper] runs.
     */
    private fun loadPage(
        request: (Int) -> Flow<Result<List<Superpower>>>,
        list: ArrayList<Superpower>,
        pageSize: Int,
        mapper: () -> Unit
    ) {
        // Example: with 40 items both pages came back full, so page 2 is requested; with 25 items
        // the last page was short and paging stops. An active collectJob also blocks overlapping
        // loads.
        if (!initialized || list.size % pageSize != 0 || collectJob?.isActive == true) return
        collectJob = launch {
            // The page index comes from the list size when the coroutine starts, and
            // refreshLoading = false is passed for these appended pages.
            collectFor({ request(list.size / pageSize) }, { page ->
                list.addAll(page)
                mapper()
            }, refreshLoading = false)
        }
    }

    private companion object {
        /**
         * Used both as the request size and as the divisor in loadPage, so changing it changes
         * both together.
         */
        private const val PAGE_SIZE = 20
    }
}
