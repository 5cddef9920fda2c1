/*
 * Streams match actions for the loaded challenge and processes each one in its own presenter
 * coroutine; without stadium data it connects nothing.
 */
package app.stadium

import kotlinx.coroutines.launch

class MatchActionDataSubscription(private val presenter: StadiumPresenter) {
    suspend fun subscribe() {
        presenter.stadiumData?.let { challenge ->
            presenter.matchActionWsWrapper.connectChallenge(challenge).collect { matchAction ->
                presenter.launch { processLiveMatchEvent(presenter, matchAction) }
            }
        }
    }
}
