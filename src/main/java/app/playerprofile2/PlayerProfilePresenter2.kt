/*
 * Shows one squad player's profile inside a challenge. A fetch loads the challenge and its
 * rewards, swaps in the matching lineup player, then reloads that player's match actions, and more
 * pages load on demand. After the enter animation, two collectors run: one on the challenge's
 * websocket action stream and one on the global event bus, whose matching events start a new
 * fetch. onDataRefresh cancels all three jobs and marks the presenter paused, and the next
 * onViewReady restarts both streams and refetches. The fetch callbacks and the live stream both
 * write to playerXs, challenge and matchActions.
 */
package app.playerprofile2

import app.challenge2.SquadPlayer
import app.challenge3.ChallengeService
import helpers.isRelevantFcm as isIgnoredEvent
import app.event.ChallengeEventBus2.ChallengeEvent
import app.event.EventChannel
import app.event.GlobalEvent
import app.matchlookup.findMatchFor as findMatchForPlayer
import app.extensions.hasPlayer as isPlayerAction
import app.matchaction.MatchActionRepository.MatchActionQuery.PlayerMatchActionQuery as ActionFilter
import app.match.MatchAction
import app.platform.ActionCallback
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.repository.BaseRepository
import app.repository.QueryParam.SingleItemQuery as FilterParam
import app.repository.QueryParam.LongValueQuery as QueryParam
import app.userchallenge.UserChallengeRepository
import app.websocket.ChallengeConnector
import app.error.BaseRepositoryPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PlayerProfilePresenter2(
    private var playerXs: SquadPlayer,
    private var challenge: Challenge,
    private val challengeService: ChallengeService,
    private val userChallengeService: UserChallengeRepository,
    private val matchActionRepository: BaseRepository<MatchAction>,
    private val hapticHelper: ActionCallback,
    private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    private val matchActionWsWrapper: ChallengeConnector,
    private val logger: Logger,
    connectivity: ReadyCheck,
    coroutinesContext: CoroutineContext,
) : BaseRepositoryPresenter<PlayerProfilePresenter, PlayerProfileView>(
    connectivity,
    logger,
    coroutinesContext
), PlayerProfilePresenter {

    /**
     * Each job handle is cancelled before it is reassigned, so at most one of each kind runs from
     * this presenter.
     */
    private var matchEventPollJob: Job? = null
    private var globalEventBusSubJob: Job? = null
    private var dataFetchJob: Job? = null
    /**
     * Set only by onDataRefresh, so the first onViewReady does nothing extra; the streams start in
     * onEnterAnimationEnd instead.
     */
    private var isPaused = false
    /**
     * Sent to the view as highlight and built into the action filter. Live actions are compared
     * against it before being pushed to the list.
     */
    private var isHomeTeam = false
    /**
     * The action list the fetch replaces and loadPage appends to. The view always receives a copy
     * made with toList.
     */
    private val matchActions: ArrayList<MatchAction> = arrayListOf()

    /**
     * Refetches because the action query depends on this flag.
     */
    override fun setMatchExpanded(value: Boolean) {
        isHomeTeam = value
        fetchPlayerAndMatchData()
    }

    override fun onViewReady() {
        super.onViewReady()
        if (isPaused) {
            matchEventPollJob?.cancel()
            matchEventPollJob = subToMatchEvent()
            fetchPlayerAndMatchData()
            globalEventBusSubJob?.cancel()
            globalEventBusSubJob = subscribeToGlobalEventBus()
        }
        isPaused = false
    }

    override fun onEnterAnimationEnd() {
        // Shows the player and challenge already held, with null actions, before any network call
        // completes.
        view?.onDataLoaded(isHomeTeam, playerXs, challenge, null)
        matchEventPollJob?.cancel()
        matchEventPollJob = subToMatchEvent()

        globalEventBusSubJob?.cancel()
        globalEventBusSubJob = subscribeToGlobalEventBus()
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        matchEventPollJob?.cancel()
        globalEventBusSubJob?.cancel()
        dataFetchJob?.cancel()
        isPaused = true
    }

    override fun loadNextPage() {
        // Pages use the same filter as the full fetch, plus the page key that loadPage passes in
        // as it.
        loadPage(matchActions, {
            matchActionRepository.getAll(
                FilterParam(ActionFilter(challenge.id, playerXs.id, isHomeTeam), it)
            )
        }, {
            view?.onNextPageLoaded(it)
        })
    }

    override fun handleTriviaEvent(triviaEvent: ChallengeEvent.TriviaEvent): Boolean {
        // Returns true only for events of this challenge, after asking the view to open it. Any
        // other event is left unhandled.
        return if (triviaEvent.challengeId == challenge.id) {
            view?.openChallenge(challenge)
            true
        } else false
    }

    override fun refresh() {
        fetchPlayerAndMatchData()
    }

    fun fetchPlayerAndMatchData() {
        // Any earlier fetch is cancelled, so only the latest result reaches the view.
        dataFetchJob?.cancel()
        dataFetchJob = launch {
            fetchData({
                challengeService.getChallengeById(QueryParam("id", challenge.id))
            }, {
                userChallengeService.fetchChallengeRewards(challenge.id)
            }, {
                // it.second is asserted non-null. If no lineup entry has this player's id, the old
                // playerXs is kept.
                val updatedPlayer = it.second!!.challengeLineups.firstOrNull {
                    it.player?.id == playerXs.id
                }?.player
                challenge = it.first
                updatedPlayer?.let {
                    this@PlayerProfilePresenter2.playerXs = it
                }
                // The first update shows the refreshed player with the actions held from before.
                // The action list is reloaded only after that.
                view?.onDataLoaded(
                    highlight = isHomeTeam,
                    player = playerXs,
                    challenge = challenge,
                    matchActions.toList()
                )
                fetch({
                    matchActionRepository.getAll(
                        FilterParam(ActionFilter(challenge.id, playerXs.id, isHomeTeam))
                    )
                }, {
                    matchActions.clear()
                    matchActions.addAll(it)
                    view?.onDataLoaded(
                        highlight = isHomeTeam,
                        player = playerXs,
                        challenge = challenge,
                        matchActions.toList()
                    )
                    // Set only after the first page has replaced matchActions.
                    isPageLoaded = true
                })
            })
        }
    }

    private fun subToMatchEvent(): Job {
        return launch {
            matchActionWsWrapper.connectChallenge(challenge)
                .collect { action: MatchAction ->
                    if (action.eventCode == "GOAL" || (action.isPlayerAction() && action.playerId == playerXs.id)) {
                        if (action.isPlayerAction() && action.playerId == playerXs.id) {
                            playerXs = playerXs.copy(
                                playerXp = action.playerXp,
                                playerScore = action.score
                            )
                            // The action joins the live list only when its highlight equals the
                            // current flag, but the player update is sent either way.
                            if (action.highlight == isHomeTeam) {
                                view?.onLiveMatchActionPushed(action)
                            }
                            view?.onLivePlayerUpdate(playerXs)
                        } else if (action.eventCode == "GOAL") {
                            // Nothing is shown if no match is found for the player. arg2 becomes
                            // the home goals and arg1 the away goals.
                            val match = challenge.findMatchForPlayer(playerXs)
                            match?.also { match ->
                                view?.onLiveUpdateMatchScore(
                                    playerXs, match.copy(
                                        goalsHome = action.arg2,
                                        goalsAway = action.arg1
                                    )
                                )
                            }
                        }
                        // Haptic feedback runs for any passing action whose highlight is true,
                        // regardless of isHomeTeam.
                        if (action.highlight == true) hapticHelper.onAction()
                    }
                }
        }
    }

    private fun subscribeToGlobalEventBus(): Job {
        return launch {
            globalBroadcastEventBus.events.collect { event ->
                if (event is GlobalEvent.GlobalFCMEvent) {
                    // An FCM event counts when isIgnoredEvent returns true or its scope starts
                    // with MATCH, ignoring case (so "match_x" qualifies). It triggers a refetch
                    // only if its entityId equals this challenge's id.
                    val isProcessed = (isIgnoredEvent(event) || event.scope?.startsWith(
                            "MATCH",
                            true
                        ) == true)
                    if (isProcessed && event.entityId == challenge.id) {
                        fetchPlayerAndMatchData()
                    }
                }
            }
        }
    }
}
