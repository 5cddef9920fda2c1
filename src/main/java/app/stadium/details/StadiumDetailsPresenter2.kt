/*
 * Presents one challenge, turning each view-state call and refresh into a call that opens one tab
 * of the attached view; with no view attached, every call does nothing.
 */
package app.stadium.details

import app.error.CoroutinePresenter
import app.event.ChallengeEventBus2
import app.prize.Challenge
import kotlin.coroutines.CoroutineContext

class StadiumDetailsPresenter2(
    private val challenge: Challenge,
    private val tabIndex: Int,
    coroutineContext: CoroutineContext
) : CoroutinePresenter<StadiumDetailsView2, StadiumDetailsCallbacks>(coroutineContext),
    StadiumDetailsView2 {

    override fun showLoading() {
        view?.onChallengeChanged(challenge)
    }

    override fun hideLoading() {
        view?.showChallengeHeader(challenge)
    }

    override fun handleTriviaEvent(triviaEvent: ChallengeEventBus2.ChallengeEvent.TriviaEvent): Boolean {
        // Only events for this challenge are consumed; returning false reports the event as not
        // handled.
        if (triviaEvent.challengeId == challenge.id) {
            view?.showChallengeStatus(challenge)
            return true
        }

        return false
    }

    // Opens the tab that matches the navigation direction passed in at start
    override fun refresh() {
        // Values outside 1 to 4, such as 0, open no tab.
        when(tabIndex) {
            1 -> view?.showChallengeTeams(challenge)
            2 -> view?.showChallengeHeader(challenge)
            3 -> view?.onChallengeChanged(challenge)
            4 -> view?.showChallengeDetails(challenge)
        }
    }

    override fun showError() {
        view?.showChallengeDetails(challenge)
    }

    override fun showRetry() {
        view?.showChallengeTeams(challenge)
    }
}
