/*
 * Presenter that lists a user challenge's lineup entries for one slot prefix and removes them on
 * request. onViewReady starts a collection of the user challenge by id. Each value is filtered by
 * selectRequest.slotCode, sorted and shown, together with the slot count and remaining score. A
 * removal updates the view and the cached lineup at once, then runs in a coroutine chained after
 * any earlier removal for the same user challenge id. While removals run, fresh values are
 * deferred through hasPendingUpdate, and a finishing removal resubscribes when one was deferred.
 */
package app.lineup.selectplayer

import app.challenge2.ChallengeLineup
import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.error.BaseRepositoryPresenter
import app.lineuputils.sortLineups
import app.lineuputils.totalScore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.userchallenge.UserChallengeRepository
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.repository.Result
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SelectPlayerMainPresenter(
    private val selectRequest: SelectRequest,
    val userChallengeService: UserChallengeRepository,
    val logger: Logger,
    connectivity: ReadyCheck,
    mainThreadCoroutineContext: CoroutineContext
) : BaseRepositoryPresenter<SlotSelectionPresenter, LineupView>(
    connectivity,
    logger,
    mainThreadCoroutineContext
),
    SlotSelectionPresenter {
    /**
     * Last lineup shown, also edited directly by removals; null until the first value arrives, and
     * setSelectedPlayer returns at once while it is null.
     */
    private var lineup: UserChallenge? = null

    /**
     * Current collection; cancelled and replaced on each resubscribe and cancelled on data
     * refresh.
     */
    private var fetchJob: Job? = null


    /**
     * Set when a lineup update arrives while removals are still running.
     */
    internal var hasPendingUpdate = false

    /**
     * Removal jobs that are still running, keyed by the removed entry's user challenge id.
     */
    internal val removalJobs = linkedMapOf<Long, Job>()

    override fun onViewReady() {
        subscribeToUserChallengeUpdates()
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        fetchJob?.cancel()
    }

    override fun clearSelection() {
        view?.dismiss()
    }

    override fun setSelectedPlayer(selectedPlayer: SquadPlayer) {
        val currentLineup = lineup ?: return
        val lineupsByCount = filterPlayersByQuery(currentLineup)
        // Matches by player equality among entries of this slot prefix only; with no match, only a
        // log call happens.
        val index = lineupsByCount.indexOfFirst {
            it.player == selectedPlayer
        }
        if (index == -1) {
            logger.logFinish()
            return
        }
        val item = lineupsByCount[index]
        // The view gets the shortened list before the removal runs, and the cached lineup drops
        // the same entry so a following removal starts from it.
        val updatedSquad = lineupsByCount.toMutableList().apply {
            remove(item)
        }
        updatedSquad.sortLineups()
        view?.showPlayersForRequest(updatedSquad, selectRequest)

        val remainingLineups = lineup?.challengeLineups?.toMutableList()
        remainingLineups?.remove(item)
        lineup = lineup?.copy(
            challengeLineups = remainingLineups ?: emptyList()
        )
        val park = item.slot
        val previousJob = removalJobs[item.userChallengeId]
        // An entry with a null slot starts no job, although the view and cached lineup have
        // already dropped it.
        val job = if (park != null) {
            launch {
                // Removals for the same user challenge run one after another.
                previousJob?.join()
                removePlayer(item, park)
            }
        } else {
            logger.logFinish()
            return
        }

        removalJobs[item.userChallengeId] = job
        // The map entry is cleared only if it still holds this job: jobs A then B for id 7 leave B
        // in the map, so A finishing keeps it and B finishing removes it. Any finishing job
        // resubscribes if an update was deferred.
        job.invokeOnCompletion {
            if (removalJobs[item.userChallengeId] === job) {
                removalJobs.remove(item.userChallengeId)
            }

            if (hasPendingUpdate) {
                subscribeToUserChallengeUpdates()
            }
        }
    }

    internal fun subscribeToUserChallengeUpdates() {
        // Reset before resubscribing, so a value deferred by the new collection sets it again.
        hasPendingUpdate = false
        // First cancel the fetchJob job
        fetchJob?.cancel()
        // We want to fetch the data for ChallengeUpdates while updating them to UI
        fetchJob = launch {
            collectFor({
                userChallengeService.get(
                    QueryParam.LongValueQuery("id", value = selectRequest.userChallenge.id)
                )
            }, { freshLineup ->
                logger.logFinish()
                // Do not override presenter's and view's lineup if some removal attempt is ongoing
                if (removalJobs.isNotEmpty()) {
                    hasPendingUpdate = true
                    logger.logFinish()
                    return@collectFor
                }
                val oldLineup = lineup
                lineup = freshLineup
                val lineupsByCount = filterPlayersByQuery(freshLineup)
                lineupsByCount.sortLineups()
                view?.showPlayersForRequest(lineupsByCount, selectRequest)

                // Remaining score is maxScore minus the fresh total, floored to two decimals via
                // BigDecimal; maxScore 50.0 with total 12.345 gives 37.65.
                view?.updateSlotLayout(
                    lineupsByCount.count(), selectRequest.slotMaxSpace,
                    BigDecimal((selectRequest.challenge.maxScore - (lineup?.challengeLineups?.let { it.totalScore() } ?: 0.0) ).toString())
                        .setScale(2, RoundingMode.FLOOR).toDouble()
                )
                // Only entries that are gone from the fresh lineup are reported, as removed.
                oldLineup?.challengeLineups?.let{ it - freshLineup.challengeLineups.toSet() } ?.forEach {
                    // The set difference depends on ChallengeLineup equality; removed entries
                    // without a player are skipped.
                    it.player?.also {
                        view?.onPlayerSelected(it)
                    }
                }
            })
        }
    }

    /**
     * Suspends until RemovePlayerCoroutine's removePlayer returns, so the job, and any removal
     * chained on it by join, waits for the whole call.
     */
    private suspend fun removePlayer(removableItem: ChallengeLineup, park: String) {
        RemovePlayerCoroutine(this, removableItem, park).removePlayer()
    }

    /** Runs one request; its value goes to [onSuccess], a failure to [onError]. */
    suspend fun <T> collectWithHandlers(
        service: suspend () -> Flow<Result<T>>,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) = collectFor(service, onSuccess, onError, refreshLoading = false)

    /**
     * Keeps entries whose slot starts with selectRequest.slotCode, in their original order, and
     * drops null slots; with slotCode A, slots A1 and A2 stay and B1 does not. Each call returns a
     * new list, so callers may sort or edit it.
     */
    private fun filterPlayersByQuery(userChallenge: UserChallenge): ArrayList<ChallengeLineup> {
        val lineupsByCount = arrayListOf<ChallengeLineup>()
        // filter on slot
        userChallenge.challengeLineups.forEach { challengeLineup ->
            challengeLineup.slot?.also {
                if(it.startsWith(selectRequest.slotCode))
                    lineupsByCount.add(challengeLineup)
            }
        }
        return lineupsByCount
    }

}
