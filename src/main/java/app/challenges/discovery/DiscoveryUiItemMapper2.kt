/*
 * Turns challenges into adapter display items and publishes them as a read-only state flow.
 * mapChallenges appends challenge items to the items already shown, while mapChallengesAsync
 * replaces the whole list. When it gets an empty input, mapChallengesAsync shows a single spacer.
 * Both run on the supplied coroutine context.
 */
package app.challenges.discovery

import app.challenges.discovery.DiscoveryChallengeAdapter.DiscoveryItem
import app.challenges.discovery.DiscoveryChallengeAdapter.DiscoveryItem.ChallengeItem
import app.challenges.discovery.DiscoveryChallengeAdapter.DiscoveryItem.SpacerItem
import app.prize.Challenge2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DiscoveryUiItemMapper2(private val coroutineContext: CoroutineContext) : DiscoveryScreen.UiItemMapper {
    /**
     * Starts empty, so collectors see an empty list until the first mapping.
     */
    private val uiItemsState = MutableStateFlow<List<DiscoveryItem>>(emptyList())
    private val uiItemsFlow: StateFlow<List<DiscoveryItem>> = uiItemsState

    override val uiItems: StateFlow<List<DiscoveryItem>> = uiItemsFlow

    override suspend fun mapChallenges(challenges: List<Challenge2>) {
        // Suspends the caller until the update has run on the supplied context.
        withContext(coroutineContext) {
            // Builds a new list rather than mutating the current one, so the state flow receives a
            // new value; calls with three and then two challenges give five items.
            uiItemsState.value = uiItemsState.value.toMutableList().apply {
                addAll(challenges.map { ChallengeItem(it) })
            }
        }
    }

    override suspend fun mapChallengesAsync(challenges: List<Challenge2>) {
        withContext(coroutineContext) {
            // Drops all earlier items; for example, an empty input leaves exactly one SpacerItem.
            uiItemsState.value = mutableListOf<DiscoveryItem>().apply {
                // A null list leaves no items; an empty one shows the spacer.
                if (challenges != null) {
                    if (challenges.isEmpty()) {
                        add(SpacerItem)
                    } else {
                        addAll(challenges.map { ChallengeItem(it) })
                    }
                }
            }
        }
    }
}
