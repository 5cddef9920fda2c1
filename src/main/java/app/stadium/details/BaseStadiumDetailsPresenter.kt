/*
 * Keeps one lateinit challenge, redraws it, and refreshes its status from the challenge service by
 * merging returned goals and statuses into the locally known matches. counterJob counts down to a
 * date, pushing the remaining milliseconds to the view each second, then starts a status fetch
 * held in fetchJob. The first fetch runs at once and later ones wait five seconds. onDataRefresh
 * cancels both jobs and sets a redraw that onViewReady performs. setChallenge must run before
 * anything reads challenge.
 */
package app.stadium.details

import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.extensions.shouldShowLoading
import app.extensions.isClosed
import app.extensions.isCompleted
import app.extensions.isOngoing
import app.match.Match
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.prize.ChallengeCompetition
import app.repository.QueryParam
import app.repository.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseStadiumDetailsPresenter<P, V>(private val dateFormatter: DateFormatter,
                                                 private val challengeService: ChallengeService,
                                                 protected val eventBus: EventChannel<GlobalEvent>,
                                                 connectivity: ReadyCheck,
                                                 logger: Logger,
                                                 context: CoroutineContext) :
    BaseRepositoryPresenter<P, V>(connectivity, logger, context), StadiumDetailsPresenter<P, V>
        where P : StadiumDetailsPresenter<P, V>,
              V : StadiumDetailsView<V, P> {

  protected lateinit var challenge: Challenge
    private set

  private var fetchJob: Job? = null
  protected var counterJob: Job? = null
  /**
   * Set by onDataRefresh so that the next onViewReady redraws and notifies once.
   */
  private var needsRefresh: Boolean = false

  final override fun setChallenge(challenge: Challenge) {
    this.challenge = challenge
  }

  /**
   * Final and empty, so back presses take no action in any subclass.
   */
  final override fun onBackPressed() {}

  override fun onViewReady() {
    if (needsRefresh) {
      refreshView()
      notifyChallengeUpdated()
    }
    needsRefresh = false
  }

  protected fun startCounterIfNotAlreadyStarted(formattedDateTime: String?) {
    // A running countdown is left alone, so repeated calls start only one.
    if (counterJob?.isActive == true) return

    counterJob = launch {
      if (formattedDateTime == null) {
        delayedFetchChallengeStatus()
      } else {
        val millsDateTo = dateFormatter.parse(formattedDateTime)?.time
        // An unparseable date or a non-positive time skips the countdown and goes straight to the
        // status fetch.
        if (millsDateTo == null || millsDateTo <= 0) {
          finishCounter()
        } else {
          // Example: a date 3,500 ms ahead shows about 3,500, 2,500, 1,500 and 500, then the
          // difference turns negative and the loop ends. Cancelling the job throws at delay, so
          // finishCounter is not reached.
          var millsDateDiff = millsDateTo - System.currentTimeMillis()
          while (isActive && millsDateDiff >= 0) {
            val date = millsDateDiff
            view?.setSelectedId(date)
            delay(1000)
            millsDateDiff = millsDateTo - System.currentTimeMillis()
          }
          finishCounter()
        }
      }
    }
  }

  private fun finishCounter() {
    delayedFetchChallengeStatus()
    // Without a view to reset, the status fetch is started once more
    view?.setSelectedId(0L) ?: delayedFetchChallengeStatus()
  }

  final override fun onEnterAnimationEnd() {
    refreshView()
    notifyChallengeUpdated()
  }

  final override fun onDataRefresh() {
    needsRefresh = true
    fetchJob?.cancel()
    counterJob?.cancel()
    fetchChallengeStatus()
  }

  protected open fun refreshView() {
    view?.setLoadingVisible(challenge.shouldShowLoading)
  }

  private fun delayedFetchChallengeStatus() {
    // onDataRefresh cancels fetchJob without clearing it, so only the presenter's first fetch runs
    // at once and every later one waits 5,000 ms.
    val delay = when {
      fetchJob == null -> 0L
      else -> 5000L
    }
    // Cancelling first keeps at most one pending status fetch.
    fetchJob?.cancel()
    fetchJob = launch {
      delay(delay)
      // The subclass request runs before the status merge below.
      fetchChallengeStatus()
      fetchAndMerge({ challengeService.getChallengeStatus(challenge.id) }) { challengeStatus ->
        val challengeCompetitions = mutableListOf<ChallengeCompetition>()
        val ongoingMatches = mutableListOf<Match>()
        val todayCompetitions = challenge.challengeCompetitions
        val allLocalMatches = mutableListOf<Match>().apply {
          todayCompetitions.forEach { addAll(it.matches) }
        }
        // Only matches already known locally and present in the status response are kept; the
        // goals and the status come from the response.
        challengeStatus.matchStatuses.forEach { matchInfo ->
          val localMatch = allLocalMatches.firstOrNull { it.matchId == matchInfo.matchId }
          // Response entries with no local match are dropped, and a matchId repeated locally
          // resolves to its first match.
          if (localMatch != null) {
            ongoingMatches += localMatch.copy(
                goalsHome = matchInfo.goalsHome,
                goalsAway = matchInfo.goalsAway,
                matchStatus = matchInfo.matchStatus)
          }
        }

        // Every local competition is kept in order with only its surviving matches. For example,
        // local matches 1 and 2 with a response listing 2 and 3 leave match 2 alone, carrying the
        // response's goals.
        todayCompetitions.forEach { challengeCompetition ->
          val matches = ongoingMatches.filter { it.challengeCompetitionId == challengeCompetition.id }
          challengeCompetitions.add(challengeCompetition.copy(matches = matches))
        }
        // Replacing challenge first lets refreshView and notifyChallengeUpdated read the merged
        // value.
        challenge = Challenge.copyWith(challenge,
            ArrayList(challengeCompetitions),
            challengeStatus.status)
        refreshView()
        notifyChallengeUpdated()
      }
    }
  }

  /** Fetches without the loading indicator and hands the value on; a failure goes to the error view. */
  protected suspend fun <T> fetchAndMerge(fetch: suspend () -> Flow<Result<T>>, onValue: suspend (T) -> Unit) =
    collectFor(fetch, onValue, refreshLoading = false)

  /** Started once its matches are being played or are over. */
  protected fun isStarted(challenge: Challenge): Boolean =
    challenge.isOngoing() || challenge.isCompleted() || challenge.isClosed()

  /** The challenge's first match by kick-off; the countdown runs to its date. */
  protected fun currentMatch(challenge: Challenge): Match? =
    challenge.challengeCompetitions.flatMap { it.matches }.filter { it.matchDate != null }
      .minByOrNull { dateFormatter.parse(it.matchDate!!)?.time ?: Long.MAX_VALUE }

  /**
   * Called after each redraw: at the end of the enter animation, on a pending refresh, and after a
   * merged status.
   */
  protected abstract fun notifyChallengeUpdated()

  /**
   * Called by onDataRefresh and before each merge in delayedFetchChallengeStatus.
   */
  protected abstract fun fetchChallengeStatus()

  /** The challenge and its reads as the rank tab's presenter makes them. */
  @JvmName("currentChallenge")
  fun getChallenge(): Challenge = challenge
  protected fun Challenge.getId(): Long = id
  /** The ranking header's count: the users in the challenge. */
  protected fun Challenge.getChallengeKey(): Int = currentUserCount
  /**
   * The JVM name keeps this extension apart from isStarted(Challenge), which has the same JVM
   * signature.
   */
  @JvmName("challengeStarted")
  protected fun Challenge.isStarted(): Boolean = isStarted(this)
  protected fun Challenge.getNextMatch(): Match? = currentMatch(this)
  protected fun Match.getMatchDate(): String? = matchDate

  /** One request; the loading view shows while a whole list is (re)loaded. */
  protected suspend fun <T> executeRequest(apiEndpoint: suspend () -> Flow<Result<T>>, onSuccess: suspend (T) -> Unit, overWriteList: Boolean) =
    collectFor(apiEndpoint, onSuccess, refreshLoading = overWriteList)

  /** The page after those loaded, one request at a time and only while the last page came back full. */
  protected fun <T> loadNextPage(loaded: MutableList<T>, fetch: (Int) -> Flow<Result<List<T>>>, onSuccess: (List<T>) -> Unit) {
    // Paging stops once a short page clears the inherited initialized flag, when loaded.size is
    // not a whole number of pages, or while collectJob runs.
    if (!initialized || loaded.size % QueryParam.DEFAULT_MAX_PAGE_SIZE != 0 || collectJob?.isActive == true) return
    collectJob = launch {
      // The page index is the number of full pages loaded. With a page size of 20 and 40 items it
      // requests page 2, and with none loaded it requests page 0.
      collectFor({ fetch(loaded.size / QueryParam.DEFAULT_MAX_PAGE_SIZE) }, { page ->
        loaded.addAll(page)
        initialized = page.size == QueryParam.DEFAULT_MAX_PAGE_SIZE
        onSuccess(page)
      }, refreshLoading = false)
    }
  }

  /** The team score tab's forms of [collectFor] and [loadNextPage]. */
  protected suspend fun <T> runRepositoryFetch(onFetch: suspend () -> Flow<Result<T>>, onSuccess: suspend (T) -> Unit, showGlobalLoadingView: Boolean = true) =
    collectFor(onFetch, onSuccess, refreshLoading = showGlobalLoadingView)

  protected fun <T> loadPage(pendingItems: MutableList<T>, onFetch: (Int) -> Flow<Result<List<T>>>, onSuccessListener: (List<T>) -> Unit) =
    loadNextPage(pendingItems, onFetch, onSuccessListener)

}
