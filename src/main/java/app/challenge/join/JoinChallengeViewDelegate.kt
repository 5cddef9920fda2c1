/*
 * Presenter for JoinChallengeView2 that holds the challenge and user challenge passed at
 * construction. Each callback forwards them to the attached view and does nothing while no view is
 * attached.
 */
package app.challenge.join

import app.challenge2.UserChallenge
import app.error.BasePresenter
import app.prize.Challenge

class JoinChallengeViewDelegate(
    private val challenge: Challenge,
    private var userChallenge: UserChallenge,
) : BasePresenter<JoinChallengePresenterContract, JoinChallengeView2>(),
    JoinChallengePresenterContract {
    override fun onJoinConfirmed() {
        view?.openConfirmation(challenge, userChallenge)
    }

    override fun onEnterAnimationEnd() {
        view?.showPlayerCount(userChallenge)
    }

    override fun onBackPressed() {
        view?.closeScreen()
    }
}
