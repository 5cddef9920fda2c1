/*
 * Presents a searchable player list for one slot group of a challenge line-up and turns taps on
 * players into add or remove jobs. showPlayerRemoved checks the tapped player against the current
 * lineup, the per-team cap, free space and the score cap. It then picks a slot and launches a job,
 * recording it in pendingJobsByCode under that slot code. updateViewWithSelectionLog recomputes
 * the selection on computationCoroutineContext and diffs it against selectedPlayers, so the view
 * only selects or deselects rows that changed. Queries, selection refreshes and the coroutine
 * started in onViewReady each keep one Job, which is cancelled before a replacement starts.
 */
package app.lineup.selectplayer

import app.challenge2.ChallengeLineup
import app.error.BaseSimpleListItemPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.player.Player
import app.userchallenge.UserChallengeRepository
import app.util.CmacBlocks
import app.challenge2.UserChallenge
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import app.lineup.selectplayer.PlayerSelectionView as TeamScorePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

abstract class BaseSelectPlayerPresenter<T, P : TeamScorePresenter<T, P, V>, V : SelectionListView<T, V, P>>(
    val selectRequest: SelectRequest,
    protected val userChallengeService: UserChallengeRepository,
    private val computationCoroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    val logger: Logger,
    coroutineContext: CoroutineContext,
) : BaseSimpleListItemPresenter<T, P, V>(connectivity, logger, coroutineContext), TeamScorePresenter<T, P, V> {
    private var queryJob: Job? = null
    private var selectionLogJob: Job? = null
    private var resumeJob: Job? = null
    /**
     * Latest UserChallenge seen by this presenter: it starts from the request, is replaced through
     * setLineup, and every check in showPlayerRemoved reads it.
     */
    private var lineup = selectRequest.lineup
    /**
     * Holders from the previous refresh, kept so refreshLineup can tell which rows changed
     * selection.
     */
    var selectedPlayers = ArrayList<PlayerPositionHolder<T>>()

    // A missing or zero limit falls back to a full team of 11
    private var maxSamePosition = selectRequest.challenge.maxPlayersPerTeam?.takeIf { it != 0 } ?: 11
    /**
     * Maps a slot code to its add or remove job; isPending only counts jobs still active, so a
     * finished entry never blocks a slot.
     */
    val pendingJobsByCode = LinkedHashMap<String, Job>()

    override fun isActive(): Boolean = false

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        updateViewWithSelectionLog()
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        resumeJob?.cancel()
    }

    override fun onViewReady() {
        super.onViewReady()
        resumeJob?.cancel()
        // Cancelling first keeps at most one of these coroutines running per ready view.
        resumeJob = launch { this@BaseSelectPlayerPresenter.SubscribeUserChallengeCoroutine() }
    }

    override fun notifyEmptyState() {
        super.notifyEmptyState()
        updateViewWithSelectionLog()
    }

    override fun onQuery(text: String?) {
        // Each keystroke cancels the previous search, so only the latest text survives the
        // debounce in searchPlayers.
        queryJob?.cancel()
        queryJob = launch { searchPlayers(text) }
    }

    override fun showPlayerAdded(player: T) {
        view?.hidePlayer(player)
    }

    override fun showPlayerRemoved(player: T) {
        // The filtered check covers only slots of this request's slot group, while the full check
        // covers every slot in the line-up.
        val inFilteredLineup = filterByName(lineup.challengeLineups).find { it.player?.id == getPlayerId(player) } != null
        val inFullLineup = lineup.challengeLineups.find { it.player?.id == getPlayerId(player) } != null
        when {
            // The player sits in another slot group, so an error event is sent and the line-up is
            // left unchanged.
            !inFilteredLineup && inFullLineup -> {
                view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.Lineup.PLAYER_IS_ALREADY_LINEUP", null)
                return
            }
            inFullLineup -> {
                val slot = lineup.challengeLineups.find { it.player?.id == getPlayerId(player) }?.slot ?: return
                val lineupId = lineup.id
                // A second tap while a job for this slot is still running is ignored.
                if (isPending(slot)) return
                val job = launch { DoRemovePlayerJob(lineupId, this@BaseSelectPlayerPresenter, player = player, slot = slot) }
                pendingJobsByCode[slot] = job
                job.invokeOnCompletion(PlayerJobCleanup(this@BaseSelectPlayerPresenter, slot))
                return
            }
            // The team cap is checked only below 11; with a cap of 3 and 3 line-up players from
            // the tapped player's team, notifySlotChanged(3) is sent and nothing is added.
            maxSamePosition < 11 -> {
                // A player that is not a Player gets team id -1, which only matches line-up
                // entries whose team id is also -1.
                val teamId = (player as? Player)?.teamId ?: -1
                val samePosition = lineup.challengeLineups.filter { it.player?.teamId == teamId }.count()
                if (maxSamePosition <= samePosition) {
                    view?.notifySlotChanged(samePosition)
                    return
                }
            }
        }
        // Counts the occupied slots in this group; when that count equals slotMaxSpace the group
        // is full.
        val currentPositions = lineup.challengeLineups.filter { it.slot?.startsWith(selectRequest.slotCode) == true }.count()
        if (currentPositions == selectRequest.slotMaxSpace) {
            view?.sendEvent("com.rensafen.tfc.utils.Constant.Lineup.Error.CODE_NO_INTERNET", null)
            return
        }
        val challengeScore = CmacBlocks.sumScores(lineup.challengeLineups)
        // Example: with 95 points already used, a player worth 8 and a cap of 100, the total of
        // 103 is rejected, while a total of exactly 100 passes.
        if (getPlayerScore(player) + challengeScore > selectRequest.challenge.maxScore) {
            view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.Lineup.LINEUP_MAX_SCORE_REACH", null)
            return
        }
        // Prefer the selected slot, then the free slots below it, then the ones above it
        var suggestSlot: String? = selectRequest.slotCode + (selectRequest.selectedSlotPosition + 1)
        // Slot codes are 1-based; with slotCode "D", selectedSlotPosition 2 and slotMaxSpace 5,
        // the order tried is D3, then D2, D1, then D4, D5.
        if (checkSlot(suggestSlot) || isPending(suggestSlot)) {
            suggestSlot = null
            for (position in selectRequest.selectedSlotPosition - 1 downTo 0) {
                val nextSuggest = selectRequest.slotCode + (position + 1)
                if (!checkSlot(nextSuggest) && !isPending(nextSuggest)) {
                    suggestSlot = nextSuggest
                    break
                }
            }
            if (suggestSlot == null) {
                for (position in selectRequest.selectedSlotPosition + 1 until selectRequest.slotMaxSpace) {
                    val nextSuggest = selectRequest.slotCode + (position + 1)
                    if (!checkSlot(nextSuggest) && !isPending(nextSuggest)) {
                        suggestSlot = nextSuggest
                        break
                    }
                }
            }
        }
        if (suggestSlot != null) {
            val lineupId = lineup.id
            if (isPending(suggestSlot)) return
            val p = suggestSlot
            val job = launch { DoAddPlayerJob(lineupId, this@BaseSelectPlayerPresenter, player = player, slot = p) }
            pendingJobsByCode[p] = job
            job.invokeOnCompletion(PlayerJobRemover(this@BaseSelectPlayerPresenter, p))
            return
        }
        // Reached only when every slot in the group is occupied or pending.
        logger.logFinish()
    }

    fun updateViewWithSelectionLog() {
        selectionLogJob?.cancel()
        // The coroutine hands in its own Job so refreshLineup can detect that a newer refresh
        // cancelled it after the background step.
        selectionLogJob = launch { refreshLineup(coroutineContext[Job]!!) }
    }

    /**
     * A null slot, or one with no entry, counts as not pending.
     */
    private fun isPending(slot: String?): Boolean = pendingJobsByCode[slot]?.isActive ?: false

    /**
     * A slot is treated as occupied when a line-up entry has exactly this slot string.
     */
    private fun checkSlot(slot: String?): Boolean = lineup.challengeLineups.find { it.slot == slot } != null

    private suspend fun refreshLineup(job: Job) {
        // Items and the lineup are snapshotted before switching context, so the background work
        // reads fixed copies.
        val mutableList = items.toList()
        val lineupCopy = lineup.copy()
        @Suppress("UNCHECKED_CAST")
        val teamsSelected = withContext(computationCoroutineContext) {
            SelectedPlayersCoroutine(lineupCopy, this@BaseSelectPlayerPresenter, mutableList)
        } as List<PlayerPositionHolder<T>>
        // A newer refresh replaced this one, so the view is not touched.
        if (job.isCancelled) return

        val notLineupHolders: MutableList<PlayerPositionHolder<T>> = ArrayList()
        for (holder in teamsSelected) {
            if (!holder.alreadyLineup) notLineupHolders.add(holder)
        }

        // Set differences use data-class equality on position, player and alreadyLineup, so a
        // holder whose flag changed is both deselected and reselected.
        for (holder in selectedPlayers - notLineupHolders.toSet()) {
            view?.deselectPlayer(holder.position)
        }

        for (holder in notLineupHolders - selectedPlayers.toSet()) {
            view?.selectPlayer(holder.position)
        }
        selectedPlayers.clear()
        selectedPlayers.addAll(teamsSelected)

        // Keeps one holder per player id and then only the players not yet in the line-up.
        val currentTeams = selectedPlayers.distinctBy { getPlayerId(it.player) }
        val teamsSelectedLineup: MutableList<PlayerPositionHolder<T>> = ArrayList()
        for (holder in currentTeams) {
            if (lineupCopy.challengeLineups.find { it.player?.id == getPlayerId(holder.player) } == null) {
                teamsSelectedLineup.add(holder)
            }
        }
        val groupTeamsLineup = lineupCopy.challengeLineups.groupBy { it.player?.teamId }
        val greaterLimit: MutableMap<Int?, List<ChallengeLineup>> = mutableMapOf()
        // For each team in the line-up, line-up players plus selected-but-unadded ones are
        // compared with the cap; with a cap of 3, 2 in the line-up plus 1 selected gives 3 and the
        // team is reported.
        for ((key, values) in groupTeamsLineup) {
            // Entries without a team are skipped, which keeps every greaterLimit key non-null for
            // the !! below.
            if (key == null) continue
            val limit = teamsSelectedLineup.filter { ((it.player as? Player)?.teamId ?: -1) == key }.count()
            if (values.size + limit >= maxSamePosition) greaterLimit[key] = values
        }
        val teamIds = greaterLimit.map { it.key!! }
        view?.showLineupLayout(
            CmacBlocks.sumScores(lineup.challengeLineups),
            selectRequest.challenge.maxScore,
            filterByName(lineup.challengeLineups).size,
            selectRequest.slotMaxSpace,
            teamsSelected.map { it.position },
            teamIds,
        )
    }

    private suspend fun searchPlayers(name: String?) {
        loadJob?.cancel()
        collectJob?.cancel()
        // An empty string clears the list at once, while a null query still goes through the
        // delayed load.
        if (name != null && name.isEmpty()) {
            view?.showItems(emptyList())
        } else {
            // 500 ms debounce; a newer onQuery cancels this coroutine while it waits here.
            delay(500)
            query = name
            launchLoad(name)
        }
    }

    /**
     * Keeps entries whose slot starts with this request's slot code; entries with a null slot are
     * dropped.
     */
    fun filterByName(challengeLineups: List<ChallengeLineup>): ArrayList<ChallengeLineup> =
        challengeLineups.filter { it.slot?.startsWith(selectRequest.slotCode) == true }.toCollection(ArrayList())

    open fun getPageLimit(bind: Int): Int = when (bind) {
        // For bind 0 the limit is at least the number of items shown, e.g. 120 items gives 120 and
        // 30 items gives 50.
        0 -> max(50, items.size)
        else -> 50
    }

    abstract fun getPlayerId(player: T): Long
    abstract fun getPlayerScore(player: T): Double

    /**
     * When alreadyLineup is set, refreshLineup leaves the holder out of the set of rows it selects
     * or deselects.
     */
    data class PlayerPositionHolder<T>(val position: Int, val player: T, val alreadyLineup: Boolean)

    /** The user-challenge repository the add, remove and line-up calls go to. */
    val challengeService: UserChallengeRepository get() = userChallengeService

    fun getLineup(): UserChallenge = lineup

    fun setLineup(userChallenge: UserChallenge) {
        lineup = userChallenge
    }

    /**
     * Same refresh as updateViewWithSelectionLog, including cancelling any refresh in flight.
     */
    fun updateSelectionLog() = updateViewWithSelectionLog()

    /** Runs one request; its value goes to [onSuccess], a failure to [onError]. */
    suspend fun <R> collectWithHandlers(
        service: suspend () -> Flow<Result<R>>,
        onSuccess: suspend (R) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) = collectFor(service, onSuccess, onError, refreshLoading = false)
}
