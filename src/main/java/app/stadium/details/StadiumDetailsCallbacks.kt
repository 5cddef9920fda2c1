/*
 * Lists five callbacks that each take a Challenge, paired with StadiumDetailsView2 through the
 * MvpView type parameters.
 */
package app.stadium.details

import app.error.MvpView
import app.prize.Challenge

interface StadiumDetailsCallbacks : MvpView<StadiumDetailsCallbacks, StadiumDetailsView2> {
  fun onChallengeChanged(challenge: Challenge)
  fun showChallengeHeader(challenge: Challenge)
  fun showChallengeStatus(challenge: Challenge)
  fun showChallengeTeams(challenge: Challenge)
  fun showChallengeDetails(challenge: Challenge)
}
