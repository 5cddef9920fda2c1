/*
 * Builds the adapter item list and publishes it through a StateFlow that holds the latest list,
 * starting empty.
 */
package app.challenges

import app.challenges.discovery.DiscoveryChallengeAdapter.DiscoveryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.prize.Challenge
import kotlin.coroutines.CoroutineContext

class UiItemMapperImpl(private val coroutineContext: CoroutineContext) : UiItemMapper {

    private val mutableItems = MutableStateFlow<List<DiscoveryItem>>(emptyList())
    override val uiItems: StateFlow<List<DiscoveryItem>> = mutableItems

    override suspend fun updateItems(challenges: List<Challenge>?, totalCount: Int) {
        // The total count header comes first, followed by one item per challenge
        val items = mutableListOf<DiscoveryItem>().apply {
            add(DiscoveryItem.TotalChallengesItem(totalCount))
            // With two challenges and totalCount 5 the list is [TotalChallengesItem(5),
            // OldChallengeItem, OldChallengeItem]. A null list yields only the header.
            challenges?.forEach { challenge ->
                add(DiscoveryItem.OldChallengeItem(challenge))
            }
        }
        // StateFlow skips a value equal to its current one, so an identical list produces no new
        // emission.
        mutableItems.value = items
    }
}
