/*
 * Screen operations the presenter drives: closing, showing the player count and opening the
 * confirmation step.
 */
package app.challenge.join

import app.challenge2.UserChallenge
import app.error.MvpView
import app.prize.Challenge

interface JoinChallengeView2 : MvpView<JoinChallengeView2, JoinChallengePresenterContract> {
    fun closeScreen()
    fun showPlayerCount(userChallenge: UserChallenge)
    fun openConfirmation(challenge: Challenge, userChallenge: UserChallenge)
}
