/*
 * Operations the discovery screen exposes: filling the header and the competition list, selecting
 * a competition, and opening detail or help pages.
 */
package app.challenges.discovery

import app.error.MvpView
import app.prize.ChallengeItem
import app.user3.User

interface DiscoveryView : MvpView<DiscoveryView, ChallengePresenter> {

    fun showDetails(user: User, competitions: ArrayList<ChallengeItem>)
    fun scrollToCompetition(position: Int)
    fun openCompetition(id: Long)
    fun openChallenge(id: Long)
    fun openProfile(id: Long)
    fun openHelpPage(url: String)
}
