/*
 * Drives a challenge's stadium screen. It loads the challenge and the user's challenge rewards
 * together, caches them in stadiumData and matchesList, and pushes them to the view with a first
 * page of user avatars. fetchData runs that load in fetchJob. When the load completes without
 * error, it starts MatchUpdateSubscriber, and for a challenge neither finished nor in progress it
 * also starts PeriodicFetchJob and Top5ScheduleJob. Live match actions are collected in liveJob,
 * which onEnterAnimationEnd starts after the first load. onDataRefresh cancels every job and sets
 * isPaused, and onViewReady then restarts the fetch and live jobs.
 */
package app.stadium

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ChallengeEventBus2.ChallengeEvent.TriviaEvent
import app.error.collectMore
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import app.extensions.hasUpcomingMatches
import app.match.Match
import app.match.MatchAction
import app.platform.ActionCallback
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.repository.QueryParam
import app.challenge3.ChallengeService
import app.userchallenge.UserChallengeRepository
import app.trivia3.TriviaService
import app.websocket.ChallengeConnector
import app.util.ChallengeUtils
import challenges.UserMini
import data.challenge.ChallengeRemoteDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import match.service.MatchUpdates

/**
 * Acts as its own StadiumViewListener, so the view's callbacks arrive at the overrides below.
 */
class StadiumPresenter(
    internal val challengeId: Long,
    internal val liveDataProcessor: MatchDataFetcher,
    internal val dateFormatter: DateFormatter,
    internal val isReadOnly: Boolean,
    internal val challengeService: ChallengeService,
    private val userChallengeService: UserChallengeRepository,
    internal val matchService: MatchUpdates,
    internal val triviaService: TriviaService,
    internal val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    internal val matchActionWsWrapper: ChallengeConnector,
    internal val hapticHelper: ActionCallback,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    private val logger: Logger
) : BaseRepositoryPresenter<StadiumViewListener, StadiumView>(connectivity, logger, coroutineContext), StadiumViewListener {

    /**
     * Last match given to selectItem; comparing against it keeps the view from re-showing the
     * score of an already selected match.
     */
    internal var selectedMatch: Match? = null
    private var triviaJob: Job? = null
    private var statsJob: Job? = null
    private var liveJob: Job? = null
    internal var stadiumData: Challenge? = null
    internal var matchesList: UserChallenge? = null
    /**
     * Avatar list, filled by loadMore and replaced on each notifying fetch; the view always
     * receives a new ArrayList copy, so later changes here do not alter what it holds.
     */
    private val loadedChallenges = ArrayList<UserMini>()
    internal var challengeList = ArrayList<Match>()
    internal var fetchJob: Job? = null
    private var sponsorJob: Job? = null
    private var scrollJob: Job? = null
    internal var pendingJob: Job? = null
    private var globalEventsJob: Job? = null
    /**
     * Set by onDataRefresh and cleared by onViewReady; while true, fetchData's follow-up skips the
     * app review prompt.
     */
    internal var isPaused = false
    internal val pendingList = ArrayList<MatchAction>()

    /**
     * Throws IndexOutOfBoundsException when i is outside list. The score is shown only when the
     * match is not equal to the current selection.
     */
    internal fun selectItem(i: Int, list: List<Match>) {
        val match = list[i]

        if (match != selectedMatch) {
            view?.showMatchScore(match)
        }
        selectedMatch = match
    }

    /**
     * Returns a copy with lineups ordered by score, highest first; for example, scores 3, 9, 5
     * become 9, 5, 3.
     */
    internal fun withFilteredMatches(userChallenge: UserChallenge): UserChallenge {
        hasUpcomingMatches(userChallenge)

        return userChallenge.copy(challengeLineups = userChallenge.challengeLineups.sortedByDescending { it.score })
    }

    /**
     * True when at least one competition holds a match; no competitions, or only empty ones, give
     * false.
     */
    private fun hasPlayers(challenge: Challenge): Boolean {
        return challenge.challengeCompetitions.flatMap { it.matches }
            .isNotEmpty()
    }

    override fun onAvatarClick(userMini: UserMini) {
        // Profiles open only after a fetch has stored the rewards.
        if (matchesList != null) {
            view?.openUserProfileStadium(userMini.id, challengeId)
        }
    }

    override fun onXpClick() {
        stadiumData?.let { view?.openTopFiveScreen(it) }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Cancelling before relaunching keeps a single global event subscription alive.
        globalEventsJob?.cancel()
        globalEventsJob = launch { GlobalEventBusSubscription(this@StadiumPresenter).subscribe() }
        // Only a return after onDataRefresh reloads here; the first open is handled by
        // onEnterAnimationEnd.
        if (isPaused) {
            isPaused = false
            fetchData(false)
            liveJob?.cancel()
            liveJob = launch {
                MatchActionDataSubscription(this@StadiumPresenter).subscribe()
            }
        }
    }

    /**
     * Reloads twice: once in triviaJob without forcing, and once through fetchData with force,
     * which also reschedules the follow-up jobs. It then restarts the live subscription.
     */
    override fun onDismissed() {
        triviaJob?.cancel()
        triviaJob = launch {
            doFetchData(true, false)
        }
        fetchData(true)
        liveJob?.cancel()
        liveJob = launch {
            MatchActionDataSubscription(this@StadiumPresenter).subscribe()
        }
    }

    override fun onEnterAnimationEnd() {
        // The first open starts what onViewReady restarts after a pause: the fetch with its
        // follow-ups, then the live actions once the challenge has loaded.
        fetchData(false)
        // Captured now because fetchData's completion handler may replace fetchJob with
        // PeriodicFetchJob, and joining that job would hold back the live actions indefinitely.
        val firstFetch = fetchJob
        liveJob = launch {
            firstFetch?.join()
            MatchActionDataSubscription(this@StadiumPresenter).subscribe()
        }
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        // Marks the screen paused so that onViewReady knows to restart the cancelled work.
        isPaused = true
        globalEventsJob?.cancel()
        statsJob?.cancel()
        triviaJob?.cancel()
        fetchJob?.cancel()
        liveJob?.cancel()
        sponsorJob?.cancel()
        scrollJob?.cancel()

        // isWallContentVisible is compared with true, so a missing view counts as not visible.
        if (view?.isWallContentVisible() == true) {
            view?.showEmptyQueue()
            refreshSponsor()
        }
    }

    override fun onTitleClick() {
        stadiumData?.let { view?.openChallengeDetails(it.id) }
    }

    /**
     * collectMore supplies the page number as it; each result shows a fresh copy of
     * loadedChallenges.
     */
    override fun loadMore() {
        collectMore(
            items = loadedChallenges,
            getItems = {
                challengeService.getChallengeAvatars(
                    QueryParam.SingleItemQuery(
                        item = ChallengeRemoteDataSource.ChallengeQueueQuery(challengeId),
                        page = it
                    )
                ) as Flow<Result<List<UserMini>>>
            },
            notifyResult = {
                view?.showUserAvatars(ArrayList(loadedChallenges))
            },
            replace = true
        )

    }

    override fun handleTriviaEvent(triviaEvent: TriviaEvent): Boolean {
        // Events for other challenges return false and leave the trivia job untouched; a match
        // replaces any running trivia job.
        if (triviaEvent.challengeId == challengeId) {
            triviaJob?.cancel()
            triviaJob = launch {
                TriviaLaunchCoroutine(this@StadiumPresenter).launch()
            }
            return true
        }
        return false
    }

    override fun onRankClick() {
        stadiumData?.let { view?.openRankingScreen(it) }
    }

    override fun onMatchScoreClick() {
        stadiumData?.let { view?.openScoreScreen(it) }
    }

    override fun onPlayerClick(playerXs: SquadPlayer) {
        stadiumData?.let { view?.openPlayerProfile(it, playerXs) }
    }

    override fun showMessage(message: String?) {
        // Only this exact message resets the queue and sponsor list; any other message, including
        // null, restarts the sponsor check instead.
        if (message == "STADIUM_FRAGMENT_RESULT_SPONSOR") {
            view?.showEmptyQueue()
            refreshSponsor()
        } else {
            sponsorJob?.cancel()
            sponsorJob = launch {
                SponsorCheckCoroutine(this@StadiumPresenter)()
            }
        }
    }

    fun refreshSponsor() {
        stadiumData?.let {
            // Event lists appear only once a challenge is loaded and it contains at least one
            // match.
            if (hasPlayers(it)) {
                view?.showEventLists()
            }
        }
    }

    override fun onEventClick(matchAction: MatchAction) {
        // Finds the lineup whose player id equals the action's playerId. Missing rewards, a
        // missing challenge, no matching lineup or a lineup without a player each log a finish
        // instead of opening a profile.
        matchesList?.let { matches ->
            stadiumData?.let { stadium ->
                matches.challengeLineups.find {
                    it.player?.id == matchAction.playerId
                }?.let {
                    it.player?.let { player ->
                        view?.openPlayerProfile(stadium, player)
                    } ?: logger.logFinish()
                } ?: logger.logFinish()
            } ?: logger.logFinish()
        } ?: logger.logFinish()
    }

    /**
     * Fetches the challenge and the rewards as a pair, stores both, sorts the lineups and shows
     * them. When notify is true, it also reloads the first avatar page and sets initialized. force
     * is passed on as refreshLoading.
     */
    internal suspend fun doFetchData(notify: Boolean, force: Boolean) {

        biCollectFor(
            first = {
                challengeService.get(
                    queryParam = QueryParam.LongValueQuery("challengeId", challengeId)
                )
            },
            second = {
                userChallengeService.fetchChallengeRewards(
                    challengeId,
                )
            },
            onValue = { pair ->
                val data = pair as Pair<Challenge, UserChallenge>
                stadiumData = data.first
                matchesList = withFilteredMatches(data.second)
                view?.showChallengeResult(stadiumData!!, matchesList!!)
                if (hasPlayers(stadiumData!!)) {
                    // Shows event lists only when a view exists and its wall content is hidden, so
                    // a visible wall is not replaced.
                    if (view?.isWallContentVisible()
                            ?.not() == true
                    )
                        view?.showEventLists()

                    matchesList?.let { hasUpcomingMatches(it) }
                    view?.showStatus(matchesList!!)
                }

                if (notify) {
                    // First avatar page only; no page is given, unlike loadMore.
                    collectFor(
                        fetch = {
                            challengeService.getChallengeAvatars(
                                QueryParam.SingleItemQuery(
                                    item = ChallengeRemoteDataSource.ChallengeQueueQuery(challengeId)
                                )
                            ) as Flow<Result<List<UserMini>>>
                        },
                        onValue = {
                            loadedChallenges.clear()
                            loadedChallenges += it
                            view?.showUserAvatars(ArrayList(loadedChallenges))
                            initialized = true
                        },
                        onError = {
                            logger.logError()
                        }
                    )
                }

            },

            refreshLoading = force

        )
    }


    internal fun fetchData(force: Boolean) {
        // Cancelling both the previous fetch and collectJob keeps an older load from overwriting
        // the state written by this one.
        fetchJob?.cancel()
        collectJob?.cancel()
        fetchJob = launch {
            doFetchData(true, force)
        }
        fetchJob?.invokeOnCompletion { error ->
            // Follow-up work only runs after a fetch that completed normally
            if (error != null) return@invokeOnCompletion
            stadiumData?.apply {
                statsJob?.cancel()
                statsJob = launch {
                    MatchUpdateSubscriber(this@StadiumPresenter).run()
                }
                // Upcoming challenge: periodic refetching takes over fetchJob, and the top-five
                // schedule starts. A finished challenge only gets the stats subscription.
                if (!ChallengeUtils.isFinished(this) && !ChallengeUtils.isInProgress(this)) {
                    fetchJob?.cancel()
                    fetchJob = launch {
                        PeriodicFetchJob(this@StadiumPresenter).run()
                    }
                    scrollJob?.cancel()

                    scrollJob = launch {
                        Top5ScheduleJob(this@StadiumPresenter).run(this)
                    }
                } else if (ChallengeUtils.isInProgress(this) && !isPaused) {
                    // Prompted only for an in-progress challenge while the screen is not paused.
                    view?.tryToStartAppReview()
                }
            }
        }
    }

    /** The match updates of [MatchUpdateSubscriber]: each value goes to [onValue], a failure to the error view. */
    internal suspend fun <T> collectUpdates(fetch: suspend () -> Flow<Result<T>>, onValue: suspend (T) -> Unit) =
        collectFor(fetch, onValue)

    /**
     * True for a list of size zero, whatever its element type.
     */
    internal fun isEmptyList(list: List<*>) = list.isEmpty()

    /** Runs one request; its value goes to [onValue], a failure to the error view. */
    internal suspend fun <T> executeRequest(request: suspend () -> Flow<Result<T>>, onValue: suspend (T) -> Unit) =
        collectFor(request, onValue)

    override fun onTeamScoreClick() {
        // Like the other screen openers, this does nothing until a fetch has stored stadiumData.
        stadiumData?.let { view?.openTeamScreen(it) }
    }
}
