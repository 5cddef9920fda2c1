/*
 * Keeps the join screen's items in a StateFlow that starts empty and is replaced each time
 * mapToUiItems finishes.
 */
package app.challenge.join

import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem
import app.challenge2.UserChallenge
import app.prize.Challenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class JoinChallengeUiItemMapper : JoinChallengeView.UiItemMapper {
    private val _items = MutableStateFlow<List<ChallengeListItem>>(emptyList())

    override fun getItemsFlow() = _items

    override suspend fun mapToUiItems(
        challenge: Challenge,
        userChallenge: UserChallenge,
    ) {
        _items.value =
            withContext(Dispatchers.Default) {
                ChallengeToUiItemsMapper(challenge, userChallenge).map()
            }
    }
}
