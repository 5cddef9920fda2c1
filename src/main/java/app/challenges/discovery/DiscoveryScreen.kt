/*
 * Declares the view side of the discovery screen pairing with its presenter contract, plus a
 * mapper that turns challenge lists into adapter items published through a StateFlow.
 */
package app.challenges.discovery

import app.error.MvpView
import app.prize.Challenge2
import app.user3.User
import kotlinx.coroutines.flow.StateFlow

interface DiscoveryScreen : MvpView<app.challenges.discovery.DiscoveryScreen, app.challenges.discovery.DiscoveryPresenterContract> {

    fun onChallengeSelected(challenge: Challenge2)

    fun selectCategory(id: Long)

    fun showChallengeInCategory(user: User, challenge: Challenge2)

    fun showChallenges(it: List<Challenge2>)

    fun showChallengeDetail(challenge: Challenge2)

    fun showKyc()

    fun updateItems(userItems: List<Challenge2>)

    interface UiItemMapper {
        suspend fun mapChallenges(it: List<Challenge2>)
        suspend fun mapChallengesAsync(it: List<Challenge2>)

        // As a StateFlow, it hands each new collector the latest list immediately.
        val uiItems: StateFlow<List<DiscoveryChallengeAdapter.DiscoveryItem>>

    }


}
