/*
 * Presenter operations the challenges screen calls: a full fetch, selecting a challenge, and
 * loading the next page.
 */
package app.challenges

import app.error.PresenterContract
import app.prize.Challenge

interface ChallengesContract : PresenterContract<ChallengesContract, ChallengesView> {

    fun fetchChallenges()

    fun onChallengeClicked(challenge: Challenge)

    fun onScrolledToEnd()
}
