/*
 * Polls match updates for the current challenge and pushes each result to the view.
 * notifyChallengeUpdated restarts the poll for challenge.id through the base class's collectFor
 * and remembers the last list. fetchChallengeStatus only cancels the running poll.
 */
package app.livescore

import app.challenge3.ChallengeService
import app.event.EventChannel
import app.event.GlobalEvent
import app.match.Match
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import app.stadium.details.BaseStadiumDetailsPresenter
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import match.service.MatchUpdates
import kotlin.coroutines.CoroutineContext

class LiveScorePresenter @Inject constructor(
    private val matchService: MatchUpdates,
    globalBroadcastEventBus: EventChannel<GlobalEvent>,
    challengeService: ChallengeService,
    dateFormatter: DateFormatter,
    connectivity: ReadyCheck,
    logger: Logger,
    @Named("coroutine")coroutineContext: CoroutineContext
) : LiveScoreMvpPresenter,
    BaseStadiumDetailsPresenter<LiveScoreMvpPresenter, LiveScoreView>(dateFormatter, challengeService, globalBroadcastEventBus, connectivity, logger, coroutineContext) {
    private var detailsJob: Job? = null
    /**
     * Stays null until the first update arrives, and its nullness decides whether collectFor shows
     * loading.
     */
    private var matches: List<Match>? = null
    override fun fetchChallengeStatus() {
        detailsJob?.cancel()
    }

    override fun notifyChallengeUpdated() {
        // Cancelling first keeps at most one poll running, so a repeated notify replaces the old
        // challenge's updates instead of adding to them. refreshLoading is read once at launch.
        detailsJob?.cancel()
        detailsJob = launch {
            collectFor(
                fetch = {
                    matchService.getPeriodicMatchUpdate(challenge.id)
                },
                onValue = {
                    matches = it
                    view?.onMatchDetails(it)
                },
                // Loading is shown only until the first result arrives
                refreshLoading = matches == null
            )
        }
    }

    override fun refreshView() {
        view?.setLoadingVisible(true)

    }

}
