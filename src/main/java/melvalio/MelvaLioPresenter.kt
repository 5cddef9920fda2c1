/*
 * Presenter of the formation sheet. The end of the enter animation starts the formation fetch, a
 * tap on a row starts a formation change, and subToUserChallenge keeps the shown selection in step
 * with the stored user challenge. The fetch and the change each keep their latest Job, so a new
 * one cancels the old. updateFormationIndex is the one place that redraws the list and the
 * selection.
 */
package melvalio

import app.challenge2.UserChallenge
import app.challenge2.UserChallengeFormation
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.userchallenge.UserChallengeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The formation sheet of the line-up: lists the formations of the user challenge's formation type
 * (fetchFormations), marks the one the user challenge has, and changes it on a tap
 * (changeFormation, `PUT user-challenges`).
 */
internal class MelvaLioPresenter(
    var userChallenge: UserChallenge,
    val userChallengeService: UserChallengeRepository,
    val userChallengeFormationRepository: BaseRepository<UserChallengeFormation>,
    val logger: Logger,
    connectivity: ReadyCheck,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<FormationPresenter, FormationView2>(connectivity, logger, coroutineContext),
    FormationPresenter {

    /** The formations last shown, in the order of the list. */
    var formations: List<UserChallengeFormation>? = null

    /** Follows the stored user challenge once the formations are shown. */
    var subscriptionJob: Job? = null

    /**
     * The latest fetch and change launches; holding them lets a repeat cancel the earlier
     * coroutine.
     */
    private var fetchJob: Job? = null
    private var changeJob: Job? = null

    override fun onEnterAnimationEnd() {
        fetchJob?.cancel()
        fetchJob = launch { fetchFormations() }
    }

    override fun selectFormation(position: Int) {
        // getOrNull turns a tap out of range, or one before any formations are shown, into a
        // no-op: position 5 of 3 formations returns here.
        val formation = formations?.getOrNull(position) ?: return
        // The tapped formation shows as selected at once; the answer of the change confirms it.
        view?.toggleSelection(position)
        // With rapid taps, only the last change request keeps running.
        changeJob?.cancel()
        changeJob = launch { changeFormation(formation) }
    }

    /** Shows [formations] with the one [userChallenge] has selected. */
    fun updateFormationIndex(userChallenge: UserChallenge, formations: List<UserChallengeFormation>) {
        // Stored so that later reads, such as the subscription's id query, use the newest user
        // challenge.
        this.userChallenge = userChallenge
        // A null formation gives item height 0; one with attMax 2, midMax 4 and defMax 4 gives 11.
        val formation = userChallenge.formation
        // Att, mid and def rows plus the goalkeeper.
        view?.setItemHeight(formation?.let { it.attMax + it.midMax + it.defMax + 1 } ?: 0)
        // The index is -1 when no formation's id matches, which includes a user challenge with no
        // formation.
        view?.showFormations(formations.indexOfFirst { it.id == formation?.id }, formations)
    }

    /** Keeps the selection in step with the stored user challenge. */
    suspend fun subToUserChallenge() {
        // With formations still null, emitted user challenges are ignored.
        collectFor(
            { userChallengeService.get(QueryParam.LongValueQuery("id", userChallenge.id)) },
            { uc -> formations?.let { updateFormationIndex(uc, it) } },
            refreshLoading = false
        )
    }

    /** Runs one request; its value goes to [onValue], a failure to [onError] or the error view. */
    suspend fun <T> executeRequest(
        request: suspend () -> Flow<Result<T>>,
        onValue: suspend (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = null
    ) = collectFor(request, onValue, onError)
}

/** Changing the formation of a user challenge (`PUT user-challenges` with the formation's name). */
internal fun UserChallengeRepository.changeFormation(userChallengeId: Long, formation: UserChallengeFormation) =
    updatePlayerPosition(userChallengeId, formation)
