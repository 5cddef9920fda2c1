/*
 * Loads the discovery list of challenges for the chosen category and competition, and reloads it
 * when events arrive. onEnterAnimationEnd starts a forced first load and two collectors. One
 * listens to global events and reloads on challenge-update FCM events or passive events; the other
 * listens to competition selections and reloads for the chosen competition. fetchData gets the
 * user first (only the first time it has none cached), may prompt for KYC, then fetches challenges
 * into a shared list whose copies go to the view. showLoading pages more results into that same
 * list, and showChallenge routes a tapped challenge by category and status.
 */
package app.challenges.discovery

import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.error.collectMore
import app.event.CompetitionEvent
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge2
import app.repository.QueryParam
import app.repository.Result
import app.user2.UserApi
import app.user3.User
import challengeutils.isCategoryChallenge
import kyc.isKycComplete
import kyc.needsKyc
import data.challenge.ChallengeV2Pager.ChallengeCategory
import data.challenge.ChallengeV2Pager.ChallengeV2QueryParams
import fcm.isChallengeUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.CoroutineContext

class DiscoveryPresenter2(
    private val challengeService: ChallengeService,
    private val userService: UserApi,
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    private val discoveryCompetitionEventBus: EventChannel<CompetitionEvent.CompetitionSelected>,
    private val cache: KeyValueStore,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext,
) : BaseRepositoryPresenter<DiscoveryPresenterContract, DiscoveryScreen>(
    connectivity,
    logger,
    coroutineContext,
), DiscoveryPresenterContract {

    /**
     * Set by each competition selection event and sent with listState in every challenge query,
     * first page or later; it starts null and a Cleared broadcast does not reset it.
     */
    var competitionId: Long? = null
    /**
     * Changing it through showCategory does not reload; the next fetchData or showLoading query
     * picks up the new value.
     */
    var listState: ChallengeCategory = ChallengeCategory.UpcomingChallengeCategory
    /**
     * Kept after the first profile load so later fetches reuse it; while it is null, showChallenge
     * ignores taps that need a user.
     */
    private var currentUser: User? = null
    /**
     * Shared backing list: fetchData replaces its contents, showLoading appends pages to it, and
     * the view only ever receives copies.
     */
    private val challenges = mutableListOf<Challenge2>()
    private var fetchJob: Job? = null

    override fun onEnterAnimationEnd() {
        fetchData(forceRefresh = true)
        // Each call starts both collectors again in the presenter's scope.
        launch {
            globalBroadcastEventBus.getEvents().collect { event ->
                when {
                    (event is GlobalEvent.GlobalFCMEvent && event.isChallengeUpdate()) -> {
                        // Broadcasts Cleared before reloading; the reload passes false as
                        // refreshLoading for the user step.
                        globalBroadcastEventBus.tryEmit(GlobalEvent.DiscoveryEvent(CompetitionEvent.Cleared))
                        fetchData(forceRefresh = false)
                    }

                    (event is GlobalEvent.PassiveEvent) -> {
                        globalBroadcastEventBus.tryEmit(GlobalEvent.DiscoveryEvent(CompetitionEvent.Cleared))
                        fetchData(forceRefresh = false)
                    }
                    else -> {}
                }
            }
        }
        launch {
            discoveryCompetitionEventBus.getEvents().collect { event ->
                competitionId = event.id
                // A selection forces a refresh with the new competitionId in the query.
                fetchData(forceRefresh = true)
            }
        }
    }

    private fun fetchData(forceRefresh: Boolean) {
        // Cancelling the running load keeps an older, slower request from overwriting newer
        // results; for example, two quick competition selections leave only the second one's
        // challenges.
        fetchJob?.cancel()
        fetchJob = launch {
            collectFor(
                fetch = {
                    currentUser?.let { flowOf(Result.Success(it)) } ?: userService.getUserProfile()
                },
                onValue = { user ->
                    currentUser = user
                    view?.updateItems(challenges.toMutableList())
                    currentUser?.let {
                        // The prompt needs all three: the user needs KYC, KYC is not complete, and
                        // the cache lacks the key.
                        if (it.needsKyc() && it.isKycComplete()
                                .not() && cache.hasKey("com.rensafen.tfc.utils.Constant.Cache.WAS_KYC_SHOWN").not()) {
                            view?.showKyc()
                            cache.remove("com.rensafen.tfc.utils.Constant.Cache.WAS_KYC_SHOWN")
                        }
                    }
                    collectFor(
                        fetch = {
                            challengeService.getChallenges(
                                QueryParam.SingleItemQuery(item = ChallengeV2QueryParams(listState, competitionId))
                            )
                        },
                        onValue = {
                            challenges.clear()
                            challenges.addAll(it)
                            initialized = true
                            view?.updateItems(challenges.toMutableList())
                        },
                        refreshLoading = false
                    )
                },
                refreshLoading = forceRefresh
            )
        }
    }

    override fun showCategory(category: ChallengeCategory) {
        listState = category
    }

    override fun showChallenge(challenge: Challenge2) {
        // The PROCESSED check comes first because only that status also calls onChallengeSelected.
        // Status comparison ignores case, so "processed" matches too.
        if (listState is ChallengeCategory.MyChallengesCategory) {
            when {
                challenge.status.equals("PROCESSED", true) -> {
                    view?.showChallengeDetail(challenge)
                    view?.onChallengeSelected(challenge)
                }
                (challenge.status.equals("ACTIVE", true) || isCategoryChallenge(challenge)
                        || challenge.status.equals("FINISHED", true)) -> {
                    view?.showChallengeDetail(challenge)
                }
                else -> {
                    currentUser?.let {
                        view?.showChallengeInCategory(it, challenge)
                    }
                }
            }
        } else {
            // Outside My Challenges nothing happens without a user; a category challenge selects
            // its category by id.
            currentUser?.let {
                if (isCategoryChallenge(challenge)) {
                    view?.selectCategory(challenge.id)
                } else {
                    view?.showChallengeInCategory(it, challenge)
                }
            }
        }
    }

    override fun showLoading() {
        // Appends the next page to the shared list using the same category and competition, and
        // reports through showChallenges rather than updateItems.
        collectMore(
            items = challenges,
            getItems = { page ->
                challengeService.getChallenges(
                    QueryParam.SingleItemQuery(item = ChallengeV2QueryParams(listState, competitionId), page = page)
                )
            },
            notifyResult = { view?.showChallenges(it) },
            replace = false
        )
    }

    override fun hideLoading() {
        // Acts as a full refresh: it broadcasts Cleared, then forces a reload.
        globalBroadcastEventBus.tryEmit(GlobalEvent.DiscoveryEvent(CompetitionEvent.Cleared))
        fetchData(forceRefresh = true)
    }
}
