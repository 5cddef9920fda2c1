/*
 * Loads the top entries for the current wall event's challenge and times the top-five screen's
 * transitions. onEnterAnimationEnd cancels any earlier fetch and, for a WallContentTopFive event,
 * starts a job that streams four ranking entries to the view. It then shows the intro and, after
 * three seconds, the empty state. The view responds by calling onStart, which arms a close
 * timeout; onStop delivers a result under the same key.
 */
package app.stadium.topfive

import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam.SingleItemQuery
import app.ranking2.RankingRepository
import app.stadium.wallcontent.BaseWallContentPresenter
import app.stadium.wallcontent.WallContentEvent
import app.ranking2.RankingRepository as RankingService
import kotlin.coroutines.CoroutineContext
import app.repository.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopFivePresenter(
    private val rankingService: RankingService,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseWallContentPresenter<TopFiveContract, TopFiveView>(connectivity, logger, coroutineContext),
    TopFiveContract {

    /**
     * Keeps the running fetch so that re-entry or a refresh cancels it before another fetch
     * starts.
     */
    private var rankingJob: Job? = null

    private val wallContentEvent get() = contentData

    /**
     * Hands the flow builder and the value callback straight to collectFor.
     */
    private suspend fun <T> fetchAndCollect(builder: suspend () -> Flow<Result<T>>, onValue: suspend (T) -> Unit) =
        collectFor(builder, onValue)

    override fun onStart() {
        closeAfterTimeout("STADIUM_FRAGMENT_RESULT_TOP_5")
    }

    override fun onEnterAnimationEnd() {
        rankingJob?.cancel()
        // Other event types skip the fetch but still get the intro and the delayed empty state.
        if (wallContentEvent is WallContentEvent.WallContentTopFive) {
            rankingJob = launch {
                fetchAndCollect(
                    builder = {
                        rankingService.getAll(
                            SingleItemQuery(item =
                                RankingRepository.RankingQueryParams(
                                    challengeId = (wallContentEvent as WallContentEvent.WallContentTopFive).challengeId,
                                    friendsOnly = false,
                                ),
                                size = 4
                            )
                        )
                    }, {
                        // The view may be null if it has detached, and the results are then
                        // dropped.
                        view?.showRanking(it)
                    }
                )
            }
        }

        view?.showEvent(wallContentEvent)
        view?.fitToScreenWidth()

        // This delay job is not stored in rankingJob, so onDataRefresh does not cancel it.
        launch {
            delay(3000)
            view?.showEmptyState()
        }
    }

    override fun onDataRefresh() {
        rankingJob?.cancel()
        super.onDataRefresh()
    }

    override fun onStop() {
        // Uses the same key as closeAfterTimeout in onStart.
        deliverResult("STADIUM_FRAGMENT_RESULT_TOP_5")
    }
}
