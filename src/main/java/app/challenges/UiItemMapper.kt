/*
 * Turns challenge lists into adapter items and exposes the current items as a StateFlow.
 */
package app.challenges

import app.challenges.discovery.DiscoveryChallengeAdapter.DiscoveryItem
import kotlinx.coroutines.flow.StateFlow
import app.prize.Challenge

interface UiItemMapper {

    val uiItems: StateFlow<List<DiscoveryItem>>

    suspend fun updateItems(challenges: List<Challenge>?, totalCount: Int)
}
