/*
 * Runs the join action for the challenge the presenter currently holds, and does nothing when it
 * holds none. The join status is worked out first, and canJoinChallenge decides, with errors
 * shown, whether to go on.
 */
package app.challenge.details

import app.challenge2.UserChallenge

class TryToJoinChallenge(
    private val presenter: ChallengePresenter
) {
    suspend operator fun invoke() {
        val userChallenge = presenter.userChallenge
        presenter.challenge?.let { challenge ->
            val status = presenter.calculateJoinStatus(challenge, userChallenge)
            if (presenter.canJoinChallenge(
                    showErrorIfAny = true,
                    status,
                    challenge,
                    userChallenge,
                    presenter.userWallet
                )
            ) {
                // With a user challenge already held, only the join state is updated and no
                // request is sent; otherwise the presenter's id is passed to joinChallenge.
                if (userChallenge != null) {
                    presenter.updateJoinState(challenge, userChallenge)
                } else {
                    val challengeId = presenter.id
                    presenter.requestData({
                        presenter.userChallengeService.joinChallenge(challengeId)
                    }, { userChallenge: UserChallenge ->
                        presenter.userChallenge = userChallenge
                        presenter.updateJoinState(challenge, userChallenge)
                        presenter.collectUserChallenge()
                    })
                }
            }
        }
    }
}
