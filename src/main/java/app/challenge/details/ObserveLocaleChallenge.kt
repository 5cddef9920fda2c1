/*
 * Fetches a user challenge by its id through the presenter's requestData, which takes a request, a
 * success callback and an error callback. On success the result is stored on the presenter and the
 * view is redrawn with isJoinReadyOffline set. The full challenge data is reloaded when the
 * fetched joined value differs from the one held at construction.
 */
package app.challenge.details

import app.challenge2.UserChallenge
import app.repository.QueryParam

internal class ObserveLocaleChallenge(
    private val presenter: ChallengePresenter,
    private val challenge: UserChallenge
) {
    suspend operator fun invoke() {
        presenter.requestData({
            presenter.userChallengeService.getUserChallenge(
                QueryParam.LongValueQuery(
                    "userChallengeId",
                    challenge.id
                )
            )
        }, {
            presenter.logger.logSuccess()
            presenter.userChallenge = it
            presenter.challenge?.let { ch ->
                presenter.updateView(
                    ch,
                    it,
                    presenter.reward,
                    presenter.userWallet,
                    isJoinReadyOffline = true,
                    queue = presenter.queueUsers.toList()
                )
            }
            // The fetched value must be non-null. For example, a held null and a fetched value
            // trigger a reload, but a fetched null never does.
            if (it.joined != challenge.joined && it.joined != null) {
                presenter.reloadChallengeData()
            }
        }, {
            presenter.logger.logError()
        })
    }
}
