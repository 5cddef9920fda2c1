/*
 * Presenter actions the join screen triggers: confirming the join and going back.
 */
package app.challenge.join

import app.error.PresenterContract

interface JoinChallengePresenterContract : PresenterContract<JoinChallengePresenterContract, JoinChallengeView2> {
    fun onJoinConfirmed()
    fun onBackPressed()
}
