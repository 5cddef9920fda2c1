/*
 * Declares the presenter side of the discovery screen pairing, with loading toggles and calls to
 * show one category or challenge.
 */
package app.challenges.discovery

import app.error.PresenterContract
import app.prize.Challenge2
import data.challenge.ChallengeV2Pager.ChallengeCategory

interface DiscoveryPresenterContract :
    PresenterContract<app.challenges.discovery.DiscoveryPresenterContract, app.challenges.discovery.DiscoveryScreen> {
    fun showLoading()
    fun hideLoading()
    fun showCategory(category: ChallengeCategory)
    fun showChallenge(challenge: Challenge2)
}
