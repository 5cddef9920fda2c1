/*
 * Holds the line-up screen's logic, turning a challenge and the user's entry in it into view calls
 * for the list, the button state and the next screen. Two jobs keep background work from
 * overlapping: pendingJob runs superpower removal and updateJob runs fetch-and-subscribe, and each
 * is cancelled before it is replaced. onDataRefresh marks the presenter paused and stops the
 * fetch; the next onViewReady restarts it.
 */
package app.lineup

import androidx.compose.ui.platform.s
import app.challenge2.ChallengeLineup as PlayerPosition
import app.challenge2.UserChallenge
import app.error.BaseRepositoryPresenter
import app.error.PresenterContract
import app.formation.LineupSizes
import app.lineup.selectplayer.SelectRequest
import app.model.item.Superpower
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.repository.Result
import app.superpower.SuperpowerService
import app.userchallenge.UserChallengeRepository
import app.util.prepareForDisplay
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

interface LineUpPresenter : PresenterContract<LineUpPresenter, LineUpView> {
    fun onAddClicked()
    fun onPlayerIdClicked(playerListItemId: Long)
    fun onRetryClicked()
    fun onSlotSelected(slot: String?)
    fun onFormationClicked()
    fun onTagClicked(slot: String)
}

class LineupPresenter(
    val challenge: Challenge,
    var userChallenge: UserChallenge,
    var isLive: Boolean,
    val superpowerService: SuperpowerService,
    val userChallengeService: UserChallengeRepository,
    val logger: Logger,
    connectivity: ReadyCheck,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<LineUpPresenter, LineUpView>(
    connectivity, logger, coroutineContext
), LineUpPresenter {
    private var pendingJob: Job? = null
    private var isPaused = false
    private var updateJob: Job? = null
    /**
     * Superpowers passed to the view along with the challenge data when the line-up is shown or
     * reloaded.
     */
    var lineupItems = arrayListOf<Superpower>()

    override fun onAddClicked() {
        view?.openSuperpowerSelection(userChallenge.id)
    }

    override fun onPlayerIdClicked(playerId: Long) {
        // Only the latest tap's removal runs; an unfinished earlier removal is cancelled.
        pendingJob?.cancel(null)
        pendingJob = launch {
            RemoveSuperpowerCoroutine(this@LineupPresenter, playerId).execute()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // The fetch restarts only after onDataRefresh has paused it, so an onViewReady without a
        // preceding refresh starts nothing.
        if (isPaused) {
            isPaused = false
            updateJob?.cancel(null)
            updateJob = launch {
                FetchAndSubscribeCoroutine(this@LineupPresenter).execute()
            }
        }
    }

    override fun onEnterAnimationEnd() {
        showLineup(challenge, userChallenge, lineupItems, false)
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        isPaused = true
        updateJob?.cancel(null)
    }

    override fun onRetryClicked() {
        // already joined: close; otherwise open confirmation while the lineup is below its required size, else join
        if (userChallenge.joined != null) {
            view?.closeScreen()
        } else if (userChallenge.challengeLineups.size < (LineupSizes.sizes[challenge.lineup] ?: 0)) {
            view?.openLineupConfirmation(challenge, userChallenge)
        } else {
            view?.openJoinChallenge(challenge, userChallenge)
        }
    }

    /**
     * A non-null id opens player selection for that slot, and null re-sends the current data; in
     * both cases the fetch job is restarted.
     */
    override fun onSlotSelected(id: String?) {
        if (id != null) {
            onTagClicked(id)
        } else {
            view?.onDataLoaded(challenge, userChallenge, lineupItems, isLive)
        }
        updateJob?.cancel(null)
        updateJob = launch {
            FetchAndSubscribeCoroutine(this@LineupPresenter).execute()
        }
    }

    fun showLineup(
        challenge: Challenge,
        userChallenge: UserChallenge,
        superpowers: List<Superpower>?,
        isFinished: Boolean
    ) {
        userChallenge.prepareForDisplay()

        // unless finished, pass on a copy with an empty superpower list
        val userChallengeData = if (isFinished) userChallenge else userChallenge.copy(superpowers = emptyList())

        view?.onDataLoaded(challenge, userChallengeData, superpowers, isLive)

        // Not yet joined: the continue button is enabled once at least one line-up entry exists;
        // otherwise the done state is shown.
        if (userChallenge.joined == null) {
            view?.updateContinueButton(userChallenge.challengeLineups.isNotEmpty())
        } else {
            view?.showDoneState()
        }
    }

    override fun onFormationClicked() {
        view?.showMelvaLio()
    }

    override fun onTagClicked(tag: String) {
        val playerPosition: PlayerPosition? =
            userChallenge.challengeLineups.firstOrNull { it.slot == tag }
        // Throws on an empty tag; for tag "D2" the letter is "D", so max comes from the
        // formation's defMax.
        val positionName: String = tag[0].toString()

        view?.apply {
            // The row falls back to 0 when s() returns null.
            val row = tag.s()?.second ?: 0
            val max = userChallenge.formation?.let {
                // Any letter other than A, D or M gives a max of 1, and a missing formation gives
                // 0.
                when (positionName) {
                    "A" -> it.attMax
                    "D" -> it.defMax
                    "M" -> it.midMax
                    else -> 1
                }
            } ?: 0

            openSelectPlayer(
                SelectRequest(
                    userChallenge,
                    challenge,
                    row,
                    positionName,
                    max,
                    playerPosition?.player
                )
            )
        }
    }
    /** Fetches both sources and hands on both values together (see [biCollectFor]). */
    @Suppress("UNCHECKED_CAST")
    suspend fun <A, B> fetchAndSubscribe(
        first: suspend () -> Flow<Result<A>>,
        second: suspend () -> Flow<Result<B>>,
        onValue: suspend (Pair<A, B>) -> Unit
    ) = biCollectFor(
        first as suspend () -> Flow<Result<Any>>,
        second as suspend () -> Flow<Result<Any>>,
        { onValue(it as Pair<A, B>) }
    )

    /** Runs one request and hands on its value (see [collectFor]). */
    suspend fun <T> update(request: suspend () -> Flow<Result<T>>, onValue: suspend (T) -> Unit) =
        collectFor(request, onValue)
}
