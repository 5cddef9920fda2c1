/*
 * Drives a challenge details screen. It resolves the challenge id from its launch arguments, loads
 * prize pools, the user's entry and the queue of joined users in coroutine jobs, and pushes the
 * results to the attached view. Loading starts when a contract view is attached. Results are kept
 * in mutable fields that later callbacks such as onEnterAnimationEnd and navigateBack read back to
 * redraw or act. A join status string, derived from the challenge's requirements and the user's
 * entry, chooses the tab label, the button state and what navigateBack does, while separate Job
 * fields let a new fetch, refresh or join attempt cancel the previous one.
 */
package app.challenge.details

import app.challenge2.UserChallenge
import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.error.collectMore
import app.event.ChallengeEventBus2.ChallengeEvent
import app.lineup.prepareLineups
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.prize.PrizePools
import app.user2.UserApi
import app.user3.User
import app.userchallenge.UserChallengeRepository
import app.util.areJoinRequirementsMet
import app.util.hasNoJoinRequirements
import app.util.isBurn
import app.util.isBuy
import app.util.isLive
import challenges.UserMini
import com.rensafen.tfc.R
import data.challenge.ChallengeRemoteDataSource
import app.repository.QueryParam
import app.repository.Result
import app.model.item.NftDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * The presenter is also its own ChallengeDetailsView, so view callbacks land in the overrides
 * below; isFromStadium is fixed at construction and decides for the whole lifetime which branch
 * updateView takes.
 */
class ChallengeDetailsPresenter(
    private val challengeDetailsPayload: ChallengeArgs,
    internal val challengeService: ChallengeService,
    internal val userChallengeService: UserChallengeRepository,
    internal var userService: UserApi,
    internal val cache: KeyValueStore,
    internal val logger: Logger,
    private val isFromStadium: Boolean,
    connectivity: ReadyCheck,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<ChallengeDetailsView, ChallengeDetailsContract>(
    connectivity, logger, coroutineContext
), ChallengeDetailsView {

    /**
     * Prefilled only from WithData arguments and null for WithId until assigned elsewhere; while
     * it is null onEnterAnimationEnd draws nothing.
     */
    internal var challenge: Challenge? =
        (challengeDetailsPayload as? ChallengeArgs.WithData)?.let { it.challenge }
    internal var userChallenge: UserChallenge? = null
    /**
     * showEmptyState refills this list in place through collectMore, and readers pass a toList()
     * snapshot to the view rather than the live list.
     */
    internal var queueUsers: MutableList<UserMini> = ArrayList()
    internal var reward: PrizePools? = null

    /**
     * Like challenge, prefilled only from WithData arguments; canJoinChallenge treats a null user
     * as XP -1 and refuses the join once it reaches the fee checks.
     */
    internal var userWallet: User? =
        (challengeDetailsPayload as? ChallengeArgs.WithData)?.let { it.user }
    /**
     * Set by onDataRefresh and consumed by onViewReady, so a refresh asked for while the view is
     * away runs once when the view is ready again.
     */
    private var reloadPending = false
    /**
     * Set by updateJoinState when the entry has no joined value, and read only inside a pending
     * reload in onViewReady.
     */
    private var joinPending = false
    /**
     * pendingJob holds the running join attempt so that a second tap in navigateBack cancels it
     * before starting another.
     */
    private var pendingJob: Job? = null
    /**
     * Holds the observation started by collectUserChallenge.
     */
    private var refreshJob: Job? = null
    /**
     * Holds the details and entry fetch; onEnterAnimationEnd enables joining only once this job
     * has completed.
     */
    private var fetchJob: Job? = null

    /**
     * Recomputed on every read from the launch arguments, not from the challenge field, so
     * reassigning challenge never changes it.
     */
    internal val id: Long
        get() = when (val payload = challengeDetailsPayload) {
            is ChallengeArgs.WithData -> payload.challenge.id
            is ChallengeArgs.WithId -> payload.challengeId
        }

    override fun attachContract(view: ChallengeDetailsContract?) {
        super.attachContract(view)
        // The challenge, its queue and the user's entry in it load once the view is attached.
        if (view != null) {
            // The two loads run as separate coroutines; the second cancels any earlier fetchJob
            // before it starts.
            reloadChallengeData()
            fetchChallengeDetailsAndUserChallenge()
        }
    }

    /** Loads the challenge with the first page of its queue, then follows the user and prize pools. */
    @Suppress("UNCHECKED_CAST")
    internal fun reloadChallengeData() {
        launch {
            // Both fetch flows are widened to Flow<Result<Any>>, and the third step casts its
            // input back to a Pair of the challenge and its queue.
            biCollectFor(
                { FetchChallengeDetailsLambda(this@ChallengeDetailsPresenter, id)() as Flow<Result<Any>> },
                { FetchUserChallengeLambda(this@ChallengeDetailsPresenter, id)() as Flow<Result<Any>> },
                { FetchChallengeDetailsAndUserChallengeCoroutine(this@ChallengeDetailsPresenter, id)(it as Pair<Challenge, List<UserMini>>) }
            )
        }
    }

    /**
     * Exposes the inherited collectFor to the helper classes of this package; onError may be
     * omitted.
     */
    internal suspend fun <T> requestData(
        fetch: suspend () -> Flow<Result<T>>,
        onValue: suspend (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = null
    ) = collectFor(fetch, onValue, onError)

    /**
     * Emits once both flows have emitted, then again whenever either emits: with A1 and B1 it
     * gives (A1, B1), and a later A2 gives (A2, B1).
     */
    internal fun <A, B> combineLatest(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> =
        first.combine(second) { a, b -> Pair(a, b) }

    override fun showProgress() {
        view?.showTitle("https://docs.example/Contest-Rules")
    }

    override fun onViewReady() {
        super.onViewReady()
        val uc = userChallenge

        // With a pending reload and no entry loaded, the full fetch reruns; with an entry and a
        // pending join, the header shows when joined and the items clear otherwise; with an entry
        // and no pending join only the flag resets.
        if (reloadPending) {
            reloadPending = false

            if (uc == null) {
                fetchChallengeDetailsAndUserChallenge()
            } else if (joinPending) {
                if (uc.joined == null) view?.clearItems() else view?.showHeader()
                joinPending = false
            }
        }
    }

    override fun onEnterAnimationEnd() {
        // The last argument is true only when fetchJob exists and has completed, which includes
        // cancellation; a missing or running job keeps the join button disabled.
        val challenge = challenge ?: return
        updateView(
            challenge,
            userChallenge,
            reward,
            userWallet,
            queueUsers.toList(),
            fetchJob?.isCompleted == true
        )
    }

    override fun hideProgress() {
        // Pricing is shown only after the prize pools have been stored in reward.
        reward?.let { reward ->
            view?.showPricing(reward)
        }
    }

    override fun onDataRefresh() {
        // Only marks the reload; onViewReady performs it.
        reloadPending = true
    }

    override fun openChallenge(challengeId: Long) {
        view?.showChallenge(challengeId)
    }

    override fun showEmptyState() {
        // Loads the queue sorted by join time, newest first, into queueUsers with replace = true,
        // then redraws the details with a snapshot if a challenge is known.
        val challengeId = id

        collectMore(
            queueUsers,
            { page ->
                challengeService.getChallengeAvatars(
                    QueryParam.SingleItemQuery(
                        item = ChallengeRemoteDataSource
                            .ChallengeQueueQuery(
                                challengeId = challengeId,
                                sort = "joined,desc"
                            ),
                        page = page
                    )
                ) as Flow<Result<List<UserMini>>>
            },
            {
                challenge?.let { challenge ->
                    view?.showDetails(
                        challenge = challenge,
                        items = queueUsers.toList()
                    )
                }
            },
            replace = true
        )
    }

    override fun handleBurnToJoinEvent(
        burnToJoinEvent: ChallengeEvent.BurnToJoinEvent
    ): Boolean {
        // True only when the loaded challenge's id matches the event's challenge id.
        return challenge?.id == burnToJoinEvent.challengeId
    }

    override fun navigateBack() {
        // A null challenge with no joined entry yields CAN_JOIN and then returns at the null check
        // below. CAN_JOIN always has uc.joined null, so it takes the join path, while JOINED
        // reaches the live check or the item list.
        when (calculateJoinStatus(challenge, userChallenge)) {
            "JOINED",
            "CAN_JOIN" -> {
                val uc = userChallenge
                val challenge = challenge ?: return
                val isUserJoined = uc != null && uc.joined != null
                if (isUserJoined) {
                    if (challenge.isLive()) {
                        view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.Challenge.LIVE", null)
                    } else {
                        view?.loadItems(challenge, uc)
                    }
                } else {
                    // The earlier join attempt is cancelled so that only one attempt is in flight.
                    pendingJob?.cancel()
                    pendingJob = launch {
                        TryToJoinChallenge(this@ChallengeDetailsPresenter)()
                    }
                }
            }
            "HAS_TO_BURN" -> {
                // Only burn requirements are offered; buy requirements are left out of the list.
                val requirements = challenge?.requirements ?: return
                view?.showItems(
                    items = requirements.filter { it.isBurn }
                )

            }
            "HAS_TO_BUY" -> Unit
        }
    }

    override fun showMessage(url: String) {
        view?.showError(description = url)
    }

    override fun refresh() {
        fetchChallengeDetailsAndUserChallenge()
    }

    // Items the user owns decide which requirements are met, so a new list reloads the details.
    override fun loadItems(items: List<NftDto>) {
        fetchChallengeDetailsAndUserChallenge()
    }

    override fun openWorkout(challengeId: Long) {
        view?.loadChallenge(challengeId)
    }

    override fun onRetry() {
        view?.showTitle("https://help.example/en/article/burn-to-join")
    }

    /**
     * Loads only the prize pools into reward, and failures are only logged.
     */
    private suspend fun fetchChallengeDetails() {
        collectJob?.cancel()
        val challengeId = id

        showPrizePool(
            fetch = { challengeService.getChallengePrizePools(QueryParam.LongValueQuery("challengeId", challengeId)) },
            onSuccess = { reward ->
                this@ChallengeDetailsPresenter.reward = reward
            },
            onError = { logger.logError() }
        )
    }

    // Prize pools come as a bare flow that throws on failure, not wrapped in Result.
    private suspend fun <T> showPrizePool(
        fetch: suspend () -> Flow<T>,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        // catch sits before collect, so it handles exceptions from the fetch flow but not ones
        // thrown inside onSuccess.
        fetch().catch { onError(it) }.collect { onSuccess(it) }
    }

    private fun fetchChallengeDetailsAndUserChallenge() {
        val challengeId = id

        // Cancelling first keeps a single fetch running, so an older fetch cannot overwrite newer
        // fields.
        fetchJob?.cancel()
        fetchJob = launch {
            // The view is disabled and shows loading before anything is fetched; re-enabling is
            // left to updateView.
            view?.setEnabled(false)
            view?.setLoading(true)

            // Prize pools are loaded to completion before the entry status is requested, so reward
            // is set by the time collectUserChallenge runs.
            fetchChallengeDetails()

            collectFor(
                { userChallengeService.fetchUserChallengeStatus(challengeId) },
                { uc ->
                    userChallenge = uc
                    collectUserChallenge()
                },
                { _ -> logger.logError() }
            )

            // Runs only after collectFor returns, so loading is cleared once the entry collection
            // ends.
            view?.setLoading(false)
        }
    }

    internal fun updateView(
        challenge: Challenge,
        uc: UserChallenge? = null,
        reward: PrizePools? = null,
        user: User? = null,
        queue: List<UserMini>? = null,
        isJoinReadyOffline: Boolean = false
    ) {
        uc?.challengeLineups?.prepareLineups()

        view?.showFullDetails(
            challenge = challenge,
            userJoinedChallenge = if (uc?.joined == null) null else uc,
            reward = reward,
            firstPagePlayers = queue?.toList(),
            isChallengeLive = isFromStadium,
            user = user
        )

        // The tab, buttons and join enabling below are set only when isFromStadium is false;
        // otherwise only setFavorite(true) is called.
        when (isFromStadium) {
            true -> view?.setFavorite(true)
            else -> {
                val status = calculateJoinStatus(
                    challenge,
                    uc
                )
                // JOINED gives the edit-team label and HAS_TO_BURN the burn label; CAN_JOIN and
                // HAS_TO_BUY both fall through to the plain join label.
                view
                    ?.setSelectedTab(
                        R.string.text_challenge_details_edit_my_team.takeIf { status == "JOINED" }
                            ?: R.string.text_burn_to_join.takeIf { status == "HAS_TO_BURN" }
                            ?: R.string.text_join_challenge
                    )
                val isUserJoined = uc?.joined != null
                // A challenge with a null requirements list counts as having its requirements met.
                view?.setButtons(
                    isUserJoined,
                    challenge.requirements
                        ?.areJoinRequirementsMet()
                        ?: true
                )

                // When ready, the button is activated and enabled by canJoinChallenge with error
                // events suppressed; otherwise it is deactivated and disabled.
                when (isJoinReadyOffline) {
                    true -> {
                        view?.setButtonActivated(true)
                        view
                            ?.setEnabled(
                                canJoinChallenge(
                                    false,
                                    calculateJoinStatus(challenge, uc),
                                    challenge,
                                    uc,
                                    user
                                )
                            )
                    }
                    else -> {
                        view?.setButtonActivated(false)
                        view?.setEnabled(false)
                    }
                }
            }
        }
    }

    // Returns one of "JOINED", "CAN_JOIN", "HAS_TO_BURN" or "HAS_TO_BUY".
    internal fun calculateJoinStatus(
        challenge: Challenge?,
        uc: UserChallenge?
    ): String {
        // Checks run in order and the first match wins. For example, with no joined entry,
        // userCanJoin false and requirements [buy: own 0 of 1, burn: own 2 of 1], no buy step is
        // met, so if hasNoJoinRequirements is false the burn step gives HAS_TO_BURN.
        if (uc?.joined != null) return "JOINED"
        if (challenge?.userCanJoin == true) return "CAN_JOIN"
        // A null challenge or a null requirements list counts as CAN_JOIN.
        val steps = challenge?.requirements ?: return "CAN_JOIN"

        val userCanBuy = steps
            .filter { it.isBuy }
            .any { it.userOwnCount >= it.requirementCount }
        if (userCanBuy) return "CAN_JOIN"

        if (!steps.hasNoJoinRequirements()) {
            val userCanBurn = steps
                .filter { it.isBurn }
                .any { it.userOwnCount >= it.requirementCount }
            if (userCanBurn) return "HAS_TO_BURN"
        }

        // HAS_TO_BUY is returned only when hasNoJoinRequirements is false; otherwise the user can
        // join.
        return if (!steps.hasNoJoinRequirements()) "HAS_TO_BUY" else "CAN_JOIN"
    }

    internal fun canJoinChallenge(
        showErrorIfAny: Boolean,
        status: String,
        challenge: Challenge?,
        uc: UserChallenge?,
        user: User?
    ): Boolean {
        // Refusal checks run in order; error events are sent only when showErrorIfAny is true, and
        // updateView always passes false.
        return when {
            challenge == null -> false
            status == "UNKNOWN" -> false
            status == "HAS_TO_BUY" -> false
            // Lowercasing with Locale.ROOT matches "LIVE" or "Live" regardless of the device
            // locale.
            challenge.status?.lowercase(Locale.ROOT) == "live" -> {
                if (showErrorIfAny)
                    view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.Challenge.LIVE", null)
                false
            }
            challenge.userCanJoin || status == "HAS_TO_BURN" -> {
                // A null user becomes XP -1, which is below any threshold of zero or more; with XP
                // 50 and difficultyLevelXp 100 the LEVEL event fires.
                val userXp = user?.xp ?: -1
                val challengeXp = challenge.difficultyLevelXp
                when {
                    challengeXp != null && userXp < challengeXp -> {
                        if (showErrorIfAny) view
                            ?.sendEvent(
                                "com.rensafen.tfc.utils.Constant.Error.Challenge.LEVEL",
                                null
                            )
                        false
                    }
                    // An entry that is already joined passes, and with no entry loaded the cap and
                    // fee checks are skipped.
                    uc != null -> when (uc.joined == null) {
                        true -> {
                            when {
                                // A userLimit of zero or less means no cap; with a limit of 10 and
                                // 10 current users, the USER_CAP event fires.
                                challenge.userLimit > 0 &&
                                    challenge
                                        .currentUserCount >= challenge.userLimit -> {
                                    if (showErrorIfAny) view
                                        ?.sendEvent(
                                            "com.rensafen.tfc.utils.Constant.Error.Challenge.USER_CAP",
                                            null
                                        )
                                    false
                                }
                                user == null -> false
                                // A missing fee refuses the join without any event.
                                challenge.fee == null -> false
                                user.coins < challenge.fee
                                -> {
                                    if (showErrorIfAny) view
                                        ?.sendEvent(
                                            "com.rensafen.tfc.utils.Constant.Error.Challenge.COINS",
                                            null
                                        )
                                    false
                                }
                                else -> true
                            }
                        }
                        else -> true
                    }
                    else -> true
                }
            }
            // Reached when the challenge is not live, userCanJoin is false and the status is not
            // HAS_TO_BURN, for example CAN_JOIN from a met buy step.
            showErrorIfAny -> {
                view?.showRetry()
                false
            }
            else -> false
        }
    }

    override fun openUrl(url: String) {
        // Does nothing until both the entry and the challenge are loaded.
        val uc = userChallenge ?: return
        val challenge = challenge ?: return

        view?.loadItems(challenge, uc, url)
    }

    internal fun collectUserChallenge() {
        val uc = userChallenge ?: return

        // Only the latest refresh of the user challenge is kept.
        refreshJob?.cancel()
        // Started only when an entry exists, since the early return above skips it otherwise.
        refreshJob = launch {
            ObserveLocaleChallenge(this@ChallengeDetailsPresenter, uc)()
        }
    }

    internal fun updateJoinState(
        challenge: Challenge,
        uc: UserChallenge
    ) {
        // Records that the entry is not yet joined, so the next pending reload in onViewReady
        // clears the items.
        joinPending = uc.joined == null
        view?.loadItems(challenge, uc)
    }
}
