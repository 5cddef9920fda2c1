/*
 * Loads drops from the repository for the selected status filter and passes them to the view
 * together with the user and a coin balance. fetchData cancels earlier work, collects the item
 * flow, replaces the drops list on each emission and, for the all-statuses filter only, also
 * follows user settings into a profile stream whose positive values become the balance.
 * showLoading instead does a paged collection through biCollectFor. showCategories only stores the
 * mode and filter, so it must be called before the fetch it should affect; the defaults are the
 * published filter and the full mode.
 */
package app.drop.ui

import app.drop.Drop
import app.drop2.DropDataSource
import app.drop2.DropQueryParam
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.repository.Repository
import app.user2.UserApi
import app.user3.User
import builders.CoroutineBuilders
import flowutil.BlockMath
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DropPresenter(
    val dropRepositoryV2: Repository<Drop>,
    private val userService: UserApi,
    val broadcastEventBus: EventChannel<GlobalEvent>,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<DropView, DropListView>(connectivity, logger, coroutineContext), DropView {

    /**
     * Stays 0 until the balance stream gives a positive value, which can only happen under the
     * all-statuses filter.
     */
    private var balance: Int = 0
    /**
     * The view always gets a toList copy, so the clear and addAll here never change a list the
     * view already holds.
     */
    val drops = ArrayList<Drop>()
    private var selectedFilter: DropDataSource.DropStatus = DropDataSource.DropStatus.PublishedStatus
    private var isShowingOnlyDrops: Boolean = false
    private var user: User? = null
    var fetchJob: Job? = null

    override fun onViewReady() {
        super.onViewReady()
        // When fetchJob is null, null == false is false, so this fetches only after an earlier
        // fetch has finished or been cancelled, not on the first call.
        if (!isShowingOnlyDrops && fetchJob?.isActive == false) {
            fetchData(false)
        }
    }

    override fun onEnterAnimationEnd() {
        if (!isShowingOnlyDrops) {
            fetchData(true)
        } else {
            // In drops-only mode no fetch starts; the presenter subscribes to shop events instead.
            launch {
                ShopEventsSubscription(this@DropPresenter)
            }
        }
    }

    override fun showEmptyState() {
        val currentUser = user
        // Nothing changes while user is null, and user is set only inside the balance stream of an
        // all-statuses fetch.
        if (currentUser != null) {
            if (!CoroutineBuilders.isEligible(currentUser)) {
                view?.hideEmptyState()
            } else {
                view?.showNoConnection()
            }
        }
    }

    override fun showDrop(drop: Drop) {
        view?.showDropDetail(drop)
    }

    override fun hideLoading() {
        if (isShowingOnlyDrops) {
            view?.setLoading(false)
        } else {
            fetchData(true)
        }
    }

    override fun showLoading() {
        // Returns at once while a full fetch or a collection is running, so paged loading never
        // overlaps them.
        if (fetchJob?.isActive == true || collectJob?.isActive == true) return
        biCollectFor(
            drops,
            { pageIndex ->
                dropRepositoryV2.getAll(
                    QueryParam.SingleItemQuery(page = pageIndex, item = DropQueryParam.Get(selectedFilter))
                )
            },
            {
                view?.updateDropItemAt(user, drops.toList(), balance)
            },
            true
        )
    }

    override fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            fetchData(false)
        }
    }

    override fun setBuyEnabled(enabled: Boolean) {
        if (enabled) {
            view?.showNoConnection()
        }
    }

    override fun clearDrops() {
        view?.showError("https://docs.example/faq#drops")
    }

    override fun showCategories(onlyShowDrops: Boolean, dropStatus: DropDataSource.DropStatus) {
        // Only stores the values; nothing reloads until a later fetch reads them.
        isShowingOnlyDrops = onlyShowDrops
        selectedFilter = dropStatus
    }

    private fun fetchData(refresh: Boolean) {
        // Both jobs are cancelled first, so results for an old filter cannot overwrite the view
        // after the filter changes.
        fetchJob?.cancel()
        collectJob?.cancel()

        fetchJob = launch {
            val itemsFlow = dropRepositoryV2.getAll(
                QueryParam.SingleItemQuery(item = DropQueryParam.Get(selectedFilter))
            )

            var balanceJob: Job? = null
            collectFor(itemsFlow, refresh).collect { items ->
                initialized = true
                drops.clear()
                drops.addAll(items)
                view?.updateDropItemAt(user, drops.toList(), balance)

                // Balance tracking starts only for the all-statuses filter and only while this
                // coroutine is still active.
                if (selectedFilter == DropDataSource.DropStatus.AllStatuses && BlockMath.isActive(this)) {
                    // Every new user settings value replaces the previous profile stream; the user
                    // is saved as a side effect so later view updates can include it.
                    val balanceFlow = BlockMath.flatMapLatest({ currentUser ->
                        user = currentUser
                        userService.updateProfile(
                            QueryParam.LongValueQuery("userId", currentUser.id)
                        )
                    }, userService.getUserSettings())

                    // Each item emission restarts balance collection; cancelling the old job keeps
                    // only one balance collector running.
                    balanceJob?.cancel()
                    balanceJob = launch {
                        // FilteredFlowCollector drops values that are not positive, so an emitted
                        // 0 or -5 leaves balance at its last positive value.
                        collectFor(balanceFlow, false).collect(
                            FilteredFlowCollector(
                                downstream = FlowCollector<Int> { balanceValue ->
                                    balance = balanceValue
                                    view?.updateDropItemAt(user, drops.toList(), balance)
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
