/*
 * Loads a user challenge and its superpowers through the presenter's fetchAndSubscribe, then
 * stores both results on the presenter and redraws the lineup. Both queries are keyed by the
 * current presenter.userChallenge.id, read each time a lambda runs.
 */
package app.lineup

import app.repository.QueryParam

class FetchAndSubscribeCoroutine(private val presenter: LineupPresenter) {

    suspend fun execute() {
        presenter.fetchAndSubscribe(
            {
                presenter.userChallengeService.get(
                    QueryParam.LongValueQuery(
                        "id",
                        presenter.userChallenge.id
                    )
                )
            },
            {
                presenter.superpowerService.getAllUserChallengeSuperpowers(
                    QueryParam.LongValueQuery(
                        "userChallengeId",
                        presenter.userChallenge.id
                    )
                )
            },
            {
                // string form is built and discarded
                it.toString()
                presenter.logger.logFinish()
                // The user challenge is replaced before showLineup, so the redraw and any later
                // query built from presenter.userChallenge.id use the fetched copy.
                presenter.userChallenge = it.first
                // lineupItems is cleared before addAll, so a repeated callback replaces its items.
                presenter.lineupItems.clear()
                presenter.lineupItems.addAll(it.second)
                presenter.showLineup(
                    presenter.challenge,
                    presenter.userChallenge,
                    it.second, true
                )
            }
        )
    }
}
