/*
 * Collects the presenter's live match-action stream for its challenge and launches a separate
 * coroutine on the presenter for each action, so collecting does not wait for processing.
 */
package app.teamscore

import app.match.MatchAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal object MatchActionSubscriber {

    suspend fun subscribe(presenter: TeamScorePresenter2) {
        presenter.matchActionWsWrapper.observe(presenter.getChallenge())
            .collect(MatchActionCollector(presenter))
    }

    class MatchActionCollector(private val presenter: TeamScorePresenter2) : FlowCollector<MatchAction> {
        override suspend fun emit(value: MatchAction) {
            presenter.launch { ProcessLiveInComingMatchEvent(presenter, value) }
        }
    }


}
