/*
 * Display hooks: show challenges with their total, or open one challenge's summary for a user.
 */
package app.challenges

import app.error.MvpView
import app.prize.Challenge

interface ChallengesView : MvpView<ChallengesView, ChallengesContract> {

    fun showChallenges(count: Int, challenges: List<Challenge>)

    fun openChallengeSummary(challenge: Challenge, userId: Long)
}
