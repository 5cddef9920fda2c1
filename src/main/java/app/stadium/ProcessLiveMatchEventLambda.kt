/*
 * Turns one live match event into an optional action and an optional user challenge. A challenge
 * refreshes the presenter's filtered match list and status. An action joins a rolling banner of
 * the latest three, with a five-second clear timer that restarts on each action.
 */
package app.stadium

import app.match.MatchAction
import app.extensions.hasUpcomingMatches as applyUserChallenge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun processLiveMatchEvent(
    presenter: StadiumPresenter,
    event: MatchAction
) {
    val (matchAction, userChallenge) = presenter.liveDataProcessor.fetchMatchData(
        event,
        presenter.matchesList
    )

    if (userChallenge != null) {
        presenter.matchesList = presenter.withFilteredMatches(userChallenge)
        applyUserChallenge(presenter.matchesList!!)
        presenter.view?.showStatus(presenter.matchesList!!)
    }

    matchAction?.let {
        presenter.pendingList.add(it)
        // Keeps at most three entries by dropping the oldest, so a fourth action removes index 0.
        while (presenter.pendingList.size > 3) presenter.pendingList.removeAt(0)
        // A snapshot is shown, so the later clear cannot empty the list already passed to the
        // view.
        val bannerList = ArrayList(presenter.pendingList)
        presenter.pendingJob?.cancel()
        // Clears the shown actions five seconds after the latest event
        presenter.pendingJob = presenter.launch {
            delay(5000L)
            if (presenter.pendingJob?.isActive == true) {
                presenter.pendingList.clear()
                presenter.view?.showParticipants(ArrayList(presenter.pendingList))
            }
        }

        if (it.highlight == true)
            presenter.hapticHelper.onAction()

        presenter.view?.showParticipants(bannerList)
    }
}
