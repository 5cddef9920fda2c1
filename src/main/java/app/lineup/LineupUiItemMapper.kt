/*
 * Turns a challenge, the user's entry in it and any activated superpowers into the ordered rows of
 * the lineup screen. mapItems builds the list inside the supplied coroutine context, then replaces
 * the whole value of a state flow that readers reach through scope.
 */
package app.lineup

import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem
import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem.ActivatedSuperpowersItem
import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem.AddSuperpowerItem
import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem.LineupHeaderItem
import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem.LineupItem
import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem.MainHeaderMiniItem
import app.challenge2.UserChallenge
import app.model.item.Superpower
import app.prize.Challenge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Builds the list of UI items (main header, lineup header, lineup, superpowers) for the lineup screen
 * on the given [CoroutineContext] and publishes them in [items].
 */
class LineupUiItemMapper(private val coroutineContext: CoroutineContext) : LineUpView.LineUpItemMapper {

    private val _items = MutableStateFlow<List<ChallengeListItem>>(emptyList())
    /**
     * scope is the mutable flow itself, so collectors receive every list that mapItems assigns.
     */
    override val scope = _items

    override suspend fun mapItems(
        challenge: Challenge,
        userChallenge: UserChallenge?,
        superpowers: List<Superpower>?,
        isUserChallengeFinalized: Boolean
    ) {
        _items.value = withContext(coroutineContext) {
            mutableListOf<ChallengeListItem>().apply {
                // main header, then lineup header, lineup and superpowers when there is a user challenge
                add(MainHeaderMiniItem(challenge))

                // Without a user challenge the list holds only the main header. With one, no
                // superpowers and a challenge that is not finalized, it holds four rows: main
                // header, lineup header, lineup, add-superpower.
                userChallenge?.let {
                    add(LineupHeaderItem(challenge, it, false, true))
                    add(LineupItem(challenge, it, true))

                    if (!superpowers.isNullOrEmpty()) {
                        // The flag is true when the user challenge has no joined value.
                        add(ActivatedSuperpowersItem(superpowers, it.joined == null))
                    } else if (!isUserChallengeFinalized) {
                        add(AddSuperpowerItem)
                    }
                }
            }
        }
    }
}
