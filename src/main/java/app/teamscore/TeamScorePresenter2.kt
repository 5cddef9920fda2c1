/*
 * Drives a team-score screen for one challenge. It keeps the user's entry in matchData, grows
 * pendingItems with pages of match actions, and sends both to the view through refreshView. The
 * challenge status picks the update path. While the challenge is live, a loop syncs every 30
 * seconds and a second job reads the live action feed. When it is finished or upcoming, one sync
 * runs. Otherwise a countdown runs and the entry is followed through its update stream. Each job
 * field is cancelled before it is replaced, and isFilterActive selects highlighted actions for
 * both paging and live pushes.
 */
package app.teamscore

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.event.EventChannel
import app.event.GlobalEvent
import app.match.MatchAction
import app.platform.ActionCallback
import app.platform.DateFormatter
import app.platform.Logger
import app.repository.BaseRepository
import app.repository.QueryParam
import app.stadium.MatchDataFetcher
import app.stadium.details.BaseStadiumDetailsPresenter
import app.userchallenge.UserChallengeRepository
import app.websocket.ChallengeConnector
import app.challenge3.ChallengeService
import app.platform.ReadyCheck
import app.status.findMatch
import app.status.isChallengeFinished
import app.status.isChallengeLive
import app.status.isChallengeUpcoming
import app.query.MatchActionFilter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import app.prize.Challenge
import kotlin.coroutines.CoroutineContext

internal class TeamScorePresenter2 constructor(
  challengeService: ChallengeService,
  internal val matchActionWsWrapper: ChallengeConnector,
  internal val matchActionRepository: BaseRepository<MatchAction>,
  internal val userChallengeService: UserChallengeRepository,
  private val hapticHelper: ActionCallback,
  private val stadiumLiveDataProcessor: MatchDataFetcher,
  globalBroadcastEventBus: EventChannel<GlobalEvent>,
  dateFormatter: DateFormatter,
  connectivity: ReadyCheck,
  private val logger: Logger,
  coroutineContext: CoroutineContext
) : BaseStadiumDetailsPresenter<TeamScorePresenter, TeamScoreView>(
  dateFormatter = dateFormatter,
  challengeService = challengeService,
  eventBus = globalBroadcastEventBus,
  connectivity = connectivity,
  logger = logger,
  context = coroutineContext
), TeamScorePresenter {
  /**
   * Latest user entry, null until a fetch or a live update sets it. Once it is set, onRefresh
   * redraws from it instead of fetching.
   */
  internal var matchData: UserChallenge? = null

  private var periodicSyncJob: Job? = null
  private var scoreSyncJob: Job? = null
  internal var inComingMatchJob: Job? = null
  /**
   * True only for the first pass of a periodic loop, which asks for the loading view; later passes
   * run without it. It is set back to true each time a live loop starts.
   */
  private var isInitialLoad: Boolean = true
  /**
   * When true, paging asks only for highlight events, and a live action reaches the view only if
   * its highlight is true. When false, a live action reaches the view only if its highlight is
   * false.
   */
  internal var isFilterActive: Boolean = false
  /**
   * Holds the match actions paged in so far. It is cleared on view ready and on every filter
   * toggle, so pages of the old filter are not mixed with the new one.
   */
  internal val pendingItems = mutableListOf<MatchAction>()

  override fun onViewReady() {
    super.onViewReady()
    pendingItems.clear()
  }

  /**
   * Unlike notifyChallengeUpdated, this opens no live feed. For a live challenge it restarts only
   * the sync loop, with passes at 0 s (with loading), 30 s, 60 s and so on. In any other status a
   * running loop is left as it is.
   */
  override fun onLiveToggled(isFilterActive: Boolean) {
    this.isFilterActive = isFilterActive
    this.pendingItems.clear()
    if (getChallenge().isChallengeLive()) {
      isInitialLoad = true
      periodicSyncJob?.cancel()
      periodicSyncJob = launch {
        while (isActive) {
          syncMatchData(isInitialLoad)
          isInitialLoad = false
          delay(30_000L)
        }
      }
    } else if (getChallenge().isChallengeFinished() || getChallenge().isChallengeUpcoming()) {
      periodicSyncJob?.cancel()
      periodicSyncJob = launch {
        syncMatchData(isInitialLoad = true)
      }
    }

  }

  /**
   * The early return needs both cached data and an attached view. With no view, the fetch still
   * runs.
   */
  override fun onRefresh() {
    val matchData = matchData
    if (matchData != null) {
      // If Match data already exists on device no need to show loading view
      view?.let {
        it.updateChallengeView(getChallenge(), matchData)
        return
      }
    }
    // Cancelling first leaves one incoming fetch referenced. Its completion handler is given this
    // presenter.
    this.inComingMatchJob?.cancel()
    this.inComingMatchJob = launch {
      runRepositoryFetch(
        onFetch = {
          userChallengeService.get(
            queryParam = QueryParam.LongValueQuery(key = "id", value = getChallenge().id)
          )
        },
        onSuccess = {
          this@TeamScorePresenter2.matchData = it
          refreshView()
        },
        showGlobalLoadingView = false
      )
    }.apply {
      invokeOnCompletion(ResetFetchOnError(this@TeamScorePresenter2))
    }
  }

  override fun onMatchActionClicked(matchAction: MatchAction) {
    // Finds the lineup entry whose player id equals the action's playerId. If none matches or
    // matchData is null, nothing opens and only logFinish is called.
    val player = matchData
      ?.challengeLineups
      ?.firstOrNull { it.player?.id == matchAction.playerId }
      ?.player
    player?.let {
      view?.openPlayerProfile(getChallenge(), it)
    } ?: logger.logFinish()
  }

  override fun onTeamScoreClicked() {
    view?.openInfographics()
  }

  /**
   * Pages through this challenge's match actions with the current filter. loadPage receives
   * pendingItems as the list to grow, and each loaded page is passed to the view.
   */
  override fun onScrolledToEnd() {
    loadPage(
      pendingItems = pendingItems,
      onFetch = { page ->
        matchActionRepository.getAll(
          QueryParam.SingleItemQuery(
            MatchActionFilter(
              challengeId = getChallenge().id,
              highlightEvent = isFilterActive
            ),
            page
          )
        )
      },
      onSuccessListener = {
        view?.onMoreMatchActionLoaded(it)
      }
    )
  }

  override fun onPlayerClicked(playerXs: SquadPlayer) {
    view?.openPlayerProfile(getChallenge(), playerXs)
  }

  /**
   * Only the periodic, live-feed and incoming fetch jobs stop here; the countdown job is
   * untouched.
   */
  override fun fetchChallengeStatus() {
    stopRealTimeUpdate()
  }

  override fun onInfoClicked() {
    view?.openInfographics()
  }

  override fun notifyChallengeUpdated() {
    startRealTimeMatchUpdateIfNotAlreadyStarted()
  }

  /**
   * Returns true if a new coroutine is launched; false if it is skipped otherwise.
   */
  private fun startRealTimeMatchUpdateIfNotAlreadyStarted(): Boolean {
    // Live and finished/upcoming challenges always cancel and relaunch their jobs, whatever is
    // already running. The finished/upcoming branch leaves an existing live-feed job as it is;
    // only the last branch cancels it.
    val newJobLaunched = if (getChallenge().isChallengeLive()) {
      this.isInitialLoad = true
      this.periodicSyncJob?.cancel()
      this.periodicSyncJob = launch {
        startPeriodicSyncingMatchData(this)
      }
      this.scoreSyncJob?.cancel()
      this.scoreSyncJob = launch {
        startSyncingLiveEvents()
      }
      true
    } else if (getChallenge().isChallengeFinished() || getChallenge().isChallengeUpcoming()) {
      this.periodicSyncJob?.cancel()
      this.periodicSyncJob = launch {
        startSingleShotSyncingMatchData()
      }
      true
    } else {
      this.periodicSyncJob?.cancel()
      this.scoreSyncJob?.cancel()
      false
    }
    // Only a challenge that is neither live, finished nor upcoming gets the countdown to its match
    // date and the followed entry.
    if (!newJobLaunched) {
      val upcomingMatch = getChallenge().findMatch()
      // start the counter until the match date
      startCounterIfNotAlreadyStarted(upcomingMatch?.matchDate)
      // fetch the user challenge and subscribe to its updates
      if (inComingMatchJob?.isActive != true) {
        // Reached only when no follow job exists or the previous one is no longer active.
        inComingMatchJob?.cancel()
        this.inComingMatchJob = launch {
          runRepositoryFetch(
            onFetch = {
              userChallengeService.subscribeToUpdates(getChallenge().id).asSharedFlow()
            },
            onSuccess = { userChallenge ->
              runRepositoryFetch(
                onFetch = {
                  userChallengeService.get(
                    queryParam = QueryParam.LongValueQuery(
                      key = "id",
                      value = userChallenge.id
                    )
                  )
                },
                onSuccess = {
                  matchData = it
                  refreshView()
                }
              )
            }
          )
        }
      }
    } else {
      // stop the counter and the upcoming match fetch job
      counterJob?.cancel()
      // Once a sync job has been launched, the countdown and the followed entry are stopped.
      inComingMatchJob?.cancel()
    }
    return newJobLaunched
  }

  private fun stopRealTimeUpdate() {
    this.periodicSyncJob?.cancel()
    this.scoreSyncJob?.cancel()
    this.inComingMatchJob?.cancel()
  }

  private suspend fun startSyncingLiveEvents() {
    matchActionWsWrapper.connect(getChallenge())
    // The reader scope is a SupervisorJob child of the calling coroutine's job. Cancelling this
    // sync cancels every reader, while a failing reader does not cancel its siblings or the sync;
    // its stack trace is printed by the handler.
    val wsAsyncLiveMatchEventJobStart = SupervisorJob(coroutineContext[Job])
    val wsAsyncLiveMatchEventJob = CoroutineScope(
      coroutineContext + wsAsyncLiveMatchEventJobStart + CoroutineExceptionHandler { _, throwable ->
      throwable.printStackTrace()
    }
    )
    // onStart emits one Unit, so the chain runs once even if no request ever arrives.
    // flatMapConcat handles a later request only after the previous request's event flow
    // completes.
    matchActionWsWrapper.pendingRequests()
      .onStart { this.emit(Unit) }
      .flatMapConcat { wsResponse ->
        wsAsyncLiveMatchEventJob.coroutineContext.cancelChildren()
        // Old readers are cancelled and the feed replaced before a new reader starts, so each
        // action reaches only one reader.
        matchActionWsWrapper.reset()
        // A failed request only logs, starts no reader and yields no events.
        if (!wsResponse.response.isSuccess) {
          logger.logFinish()
          return@flatMapConcat emptyFlow()
        }
        // The reader runs in the supervised scope, not inside the flow, so it keeps collecting
        // while the outer collect consumes events(). Each action it receives is handled by
        // processLiveInComingMatchEvent.
        wsAsyncLiveMatchEventJob.launch {
          matchActionWsWrapper.response.collect {
            processLiveInComingMatchEvent(matchAction = it)
          }
        }
        // This returned flow drives the connection. Each action it emits is pushed into the feed
        // the reader collects, and the outer collect below only logs it.
        matchActionWsWrapper.events()
      }.collect {
        logger.logFinish()
      }
  }

  /**
   * Each action is handled in its own coroutine, so the caller's collector is not held up by
   * fetchMatchData.
   */
  private fun processLiveInComingMatchEvent(matchAction: MatchAction) {
    launch {
      // Returns a pair of the updated action and the updated entry, built from the action and the
      // current matchData; either side may be null.
      val (updateMatchAction, updateUserChallenge) = stadiumLiveDataProcessor.fetchMatchData(
        matchAction = matchAction,
        userChallenge = matchData
      )
      updateUserChallenge?.let {
        matchData = updateUserChallenge
        view?.onLiveUserChallengeUpdate(userChallenge = it)
      }
      updateMatchAction?.let {
        // With the filter on, a highlighted action is pushed and triggers haptics. With the filter
        // off, the same action is not pushed, but haptics still fire.
        if (it.highlight == isFilterActive) {
          view?.onLiveMatchActionPushed(matchAction = it)
        }
        if (it.highlight == true) {
          hapticHelper.onAction()
        }
      }
    }
  }

  private suspend fun startSingleShotSyncingMatchData() {
    syncMatchData(isInitialLoad = true)
  }

  /**
   * The loop checks the launching coroutine's scope, so cancelling periodicSyncJob ends it at the
   * next check or during the delay.
   */
  private suspend fun startPeriodicSyncingMatchData(scope: CoroutineScope) {
    while (scope.isActive) {
      syncMatchData(isInitialLoad)
      isInitialLoad = false
      delay(30_000L)
    }
  }

  /**
   * Each sync builds fresh task objects bound to this presenter and hands them to fetchMatchData.
   */
  private suspend fun syncMatchData(isInitialLoad: Boolean) {
    return fetchMatchData(
      onFetch = StoreMatchDataTask(context = this),
      onFetchPage = FetchMatchPageTask(context = this),
      onAwait = FetchMatchDataTask(context = this),
      isInitialLoad = isInitialLoad
    )
  }

  public override fun refreshView() {
    super.refreshView()
    // toList passes a snapshot, so later paging does not change the list the view holds.
    view?.showFormation(
      challenge = getChallenge(),
      userChallenge = matchData,
      pendingItems = pendingItems.toList(),
      isFilterActive = isFilterActive
    )
  }

  /**
   * Load-more and scroll-to-end share one paging path.
   */
  override fun onLoadMore() = onScrolledToEnd()

  /** One sync: the user's entry (UCH) and the match actions loaded so far (MACT1), stored together. */
  @Suppress("UNCHECKED_CAST")
  private suspend fun fetchMatchData(
    onFetch: StoreMatchDataTask,
    onFetchPage: FetchMatchPageTask,
    onAwait: FetchMatchDataTask,
    isInitialLoad: Boolean
  ) = biCollectFor(
    first = { onAwait().take(1) },
    second = { onFetchPage() },
    onValue = { onFetch(it as Pair<UserChallenge?, List<Any>>) },
    refreshLoading = isInitialLoad
  )

  /** The user's entry, fetched and followed, as the countdown branch of the live sync does. */
  internal suspend fun fetchChallengeAndSubToUpdate() = runRepositoryFetch(
    onFetch = { userChallengeService.subscribeToUpdates(getChallenge().id).asSharedFlow() },
    onSuccess = { userChallenge ->
      runRepositoryFetch(
        onFetch = { userChallengeService.get(QueryParam.LongValueQuery(key = "id", value = userChallenge.id)) },
        onSuccess = {
          matchData = it
          refreshView()
        }
      )
    }
  )

  /**
   * Routes a single match action through the same handling as the live feed.
   */
  internal fun onLiveMatchAction(matchAction: MatchAction) = processLiveInComingMatchEvent(matchAction)

  // The live feed as the sync reads it: the connector's socket of the challenge's match actions,
  // read by [events], whose actions [response] hands to this feed's reader.
  private var liveChallenge: Challenge? = null
  /**
   * Declared var so reset can swap in a new flow. It has no replay, so actions emitted while no
   * reader is subscribed are not kept.
   */
  private var liveActions = MutableSharedFlow<MatchAction>()

  /**
   * Only records the challenge. events() later connects with it, falling back to the current
   * challenge if none is recorded.
   */
  private fun ChallengeConnector.connect(challenge: Challenge) {
    liveChallenge = challenge
  }

  /** Requests to restart the reader; the sync starts with one, and the connector reconnects by itself. */
  private fun ChallengeConnector.pendingRequests(): Flow<Unit> = emptyFlow()

  /**
   * Every Unit request maps to a successful result.
   */
  private val Unit.response: kotlin.Result<Unit> get() = kotlin.Result.success(this)

  /** A new feed; readers of the previous one get nothing more. */
  private fun ChallengeConnector.reset() {
    liveActions = MutableSharedFlow()
  }

  /**
   * Read at each call, so after a reset it returns the new flow.
   */
  private val ChallengeConnector.response: Flow<MatchAction> get() = liveActions

  /**
   * onEach reads liveActions at each emit, so after a reset actions go to the new feed. With no
   * buffer, emit waits until current subscribers take the value.
   */
  private fun ChallengeConnector.events(): Flow<MatchAction> =
    connectChallenge(liveChallenge ?: getChallenge()).onEach { liveActions.emit(it) }
}
