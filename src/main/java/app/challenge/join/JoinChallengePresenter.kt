/*
 * Presenter side of the join dialog: takes the challenge pair to load and handles join-button
 * clicks.
 */
package app.challenge.join

import app.challenge2.UserChallenge
import app.error.PresenterContract
import app.prize.Challenge

interface JoinChallengePresenter : PresenterContract<JoinChallengePresenter, JoinChallengeView> {

  fun loadChallenge(challenge: Challenge, userChallenge: UserChallenge)

  fun onJoinButtonClick()
}
