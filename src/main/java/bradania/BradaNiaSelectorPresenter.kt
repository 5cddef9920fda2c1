/*
 * Loads the items that can be burned for one requirement, shows them, and tracks which ones the
 * user picks, broadcasting every pick and unpick on the global event bus. setRequirement has to
 * run first, because the other entry points read the lateinit payload. onEnterAnimationEnd fetches
 * the first results with a burn-to-join or burn-upgrade query. In upgrade mode, each emission
 * drops earlier picks and draws new ones at random. A second collector clears local picks when the
 * state bus reports another requirement, and fetchJob is shared by the first load and paging.
 */
package bradania

import app.burn.ItemToBurn
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepositoryV2 as BaseRepository2
import app.repository.QueryParam
import data.burn.ItemToBurnRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

class BradaNiaSelectorPresenter(
    val itemToBurnRepository: BaseRepository2<ItemToBurn>,
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    private val bradaNiaStateEventBus: EventChannel<CurrentSelection>,
    connectivity: ReadyCheck,
    logger: Logger,
    uiContext: CoroutineContext
) :
    BaseRepositoryPresenter<BradaNiaListPresenter, BradaNiaListView>(connectivity, logger, uiContext),
    BradaNiaListPresenter {
    
    /**
     * Job of the running first load or page fetch: onEnterAnimationEnd cancels it before
     * relaunching, and loadNextPage returns while it is active.
     */
    private var fetchJob: Job? = null
    /**
     * Items in display order; view positions from clicks and refreshes index into this list.
     */
    private val items = arrayListOf<ItemToBurn>()
    /**
     * Picks so far; onItemClicked keeps its size at most the requirement count.
     */
    private val selectedItems = arrayListOf<ItemToBurn>()
    /**
     * Reading this before setRequirement throws UninitializedPropertyAccessException.
     */
    lateinit var payload: BurnPayload

    override fun setRequirement(burnPayload: BurnPayload) {
        payload = burnPayload
    }

    private fun <T> Flow<T>.maybeHideLoadingOnReady(): Flow<T> = collectFlow(this)

    override fun onEnterAnimationEnd() {
        val requirement = payload.requirement

        // Cancelling first keeps a repeated call from leaving two collectors that both rewrite
        // items.
        fetchJob?.cancel()
        fetchJob = launch {
            // The mode only changes the query parameter type; both carry the requirement id.
            val queryParam = if (payload.burnToJoin) {
                QueryParam.SingleItemQuery(item = ItemToBurnRepository.ItemToBurnParam.BurnToJoin(requirement.id))
            } else
                QueryParam.SingleItemQuery(item = ItemToBurnRepository.ItemToBurnParam.BurnUpgrade(requirement.id))
            itemToBurnRepository.getAll(queryParam)
                .maybeHideLoadingOnReady()
                .collect {
                    // Each emission replaces the whole list, and the view gets a copy rather than
                    // the live list.
                    items.clear()
                    items.addAll(it)
                    view?.showItems(items.toMutableList())

                    // In burn-to-join mode, existing picks are kept across emissions and nothing
                    // is drawn.
                    if (!payload.burnToJoin) {
                        // Earlier picks are deselected, as a click would, before new ones are drawn.
                        selectedItems.forEach {
                            globalBroadcastEventBus.tryEmit(
                                GlobalEvent.BradaNiaSelectionEvent(SelectionEvent(it, payload.requirement, false))
                            )
                        }
                        selectedItems.clear()
                        view?.clearItems()
                        // Eligible means isBurnable is exactly true, so null is excluded, and the
                        // item is not on sale.
                        val availableItems = items.filter { item ->
                            item.nft.isBurnable == true && !item.onSale
                        }.toMutableList()

                        // pre-select random available items when there are enough to meet the requirement
                        val requirementCount = payload.requirement.requirementCount
                        // With too few eligible items nothing is drawn, e.g. requirementCount 3
                        // with 2 eligible leaves no picks.
                        if (availableItems.size >= requirementCount) {
                            val random = Random(System.currentTimeMillis())
                            for (i in 0 until requirementCount) {
                                val randomItem = availableItems[random.nextInt(availableItems.size)]
                                selectedItems.add(randomItem)
                                // Removing each drawn item keeps picks distinct: with 5 eligible
                                // and count 3, draws come from 5, then 4, then 3.
                                availableItems.remove(randomItem)

                                // The position comes from the full items list, not from
                                // availableItems.
                                view?.refreshItem(items.indexOf(randomItem))
                                globalBroadcastEventBus.tryEmit(
                                    GlobalEvent.BradaNiaSelectionEvent(
                                        SelectionEvent(
                                            randomItem,
                                            payload.requirement,
                                            true
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
        }

        // Captured once, so the collector compares against the requirement current at launch.
        val requirementOfThisFragment = payload.requirement
        // clear the selection when a different requirement becomes current
        launch {
            bradaNiaStateEventBus.getEvents()
                .collect { currentSelection ->
                    if (currentSelection.itemBurnRequirement != requirementOfThisFragment) {
                        // Unlike the upgrade-mode reset, this clears picks without emitting
                        // deselection events.
                        selectedItems.clear()
                        view?.clearItems()
                    }
                }
        }
    }

    override fun loadNextPage() {
        // A still-running first load or page fetch makes this a no-op.
        if (fetchJob?.isActive == true) return
        fetchJob = launch {
            // Builds the same mode-dependent query as the first load, with the page number added.
            createNextPageFetcherOnScroll(items,
                createFetchParam = { page ->
                    itemToBurnRepository.getAll(
                        if (payload.burnToJoin)
                            QueryParam.SingleItemQuery(
                                item = ItemToBurnRepository.ItemToBurnParam.BurnToJoin(
                                    payload.requirement.id
                                ), page = page
                            )
                        else QueryParam.SingleItemQuery(
                            item = ItemToBurnRepository.ItemToBurnParam.BurnUpgrade(
                                payload.requirement.id
                            ), page = page
                        )
                    )
                },
                onItemsReceived = {
                    view?.showItems(items.toMutableList())
                })
        }
    }

    override fun onItemClicked(position: Int) {
        // An out-of-range position throws.
        val item = items[position]
        val isSelected: Boolean
        // Unpicking passes no checks, so a selected item can always be cleared.
        if (selectedItems.contains(item)) {
            isSelected = false
            selectedItems.remove(item)
        } else {
            // A null isBurnable passes this check, though random pre-selection skips it; e.g. with
            // count 2 and 2 picked, a third click returns without an event.
            if (selectedItems.size >= payload.requirement.requirementCount
                || item.onSale
                || item.nft.isBurnable == false
            )
                return
            selectedItems.add(item)
            isSelected = true
        }

        // Refresh and event come only after a real change, and the event carries the new state.
        view?.refreshItem(position)
        globalBroadcastEventBus.tryEmit(
            GlobalEvent.BradaNiaSelectionEvent(
                SelectionEvent(
                    item,
                    payload.requirement,
                    isSelected
                )
            )
        )

    }
}
