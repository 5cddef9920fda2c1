/*
 * Builds the ordered list of rows for a challenge details screen and publishes it through a
 * StateFlow. mapItems rebuilds the whole list on the injected coroutine context. mapHeader and
 * mapItemsSuspended each replace one row in place, found by its type, at the same position. Both
 * patch methods read the current list, copy it, edit the copy and write it back with
 * compare-and-set, retrying until no other write slipped in between. They rely on mapItems having
 * already placed the row they look for.
 */
package app.challenge.details

import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem
import app.challenge2.UserChallenge
import app.prize.Challenge
import app.prize.PrizePools
import app.user3.User
import challenges.UserMini
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

internal class ChallengeDetailsUiItemMapper(private val coroutineContext: CoroutineContext) :
    ChallengeDetailsContract.UiItemMapper {

    /**
     * Starts as an empty list, so collectors see no rows until the first mapItems call completes.
     */
    private val mutableState = MutableStateFlow<List<ChallengeListItem>>(emptyList())
    override val dispatcher: StateFlow<List<ChallengeListItem>> = mutableState

    override suspend fun mapItems(
        challenge: Challenge,
        prizePools: PrizePools?,
        user: User?,
        userChallenge: UserChallenge?,
        queueEntries: List<UserMini>?,
        compact: Boolean,
        prizeExpand: Boolean
    ) {
        // The list is assembled on the injected context, and only the finished list is written to
        // the state, so collectors never see a half-built list.
        val items = withContext(coroutineContext) {
            mutableListOf<ChallengeListItem>().apply {
                add(element = ChallengeListItem.SpacerItem)
                add(ChallengeListItem.MainHeaderItem(challenge))
                if (challenge.description != null) {
                    add(ChallengeListItem.ChallengeDescriptionItem(challenge))
                }
                // A RewardsItem is added only when prize groups exist; mapHeader later finds this
                // row by type and swaps it.
                if (prizePools?.prizePoolGroups != null) {
                    add(element = ChallengeListItem.RewardsItem(prizePools.prizePoolGroups, prizeExpand))
                }
                add(ChallengeListItem.InformationItem(challenge))
                // In compact mode the list ends after InformationItem, so the lineup,
                // requirements, matches and queue rows are all left out.
                if (!compact) {
                    if (userChallenge != null) {
                        add(
                            ChallengeListItem.LineupHeaderItem(
                                challenge,
                                userChallenge,
                                true,
                                false
                            )
                        )
                        add(ChallengeListItem.LineupItem(challenge, userChallenge, false))
                    }
                    // A null difficultyLevelXp counts as 0. For example, with empty requirements
                    // and an XP level of 50 the requirements row is still considered, but it is
                    // added only when userChallenge or its joined value is null.
                    if (challenge.requirements.isNullOrEmpty().not() ||
                        (challenge.difficultyLevelXp ?: 0) > 0
                    ) {
                        if (userChallenge?.joined == null) {
                            add(ChallengeListItem.RequirementsItem(challenge, user))
                        }
                    }
                    if (challenge.challengeCompetitions.isNotEmpty()) {
                        // The matches of every competition are joined into one list, kept in
                        // competition order.
                        val matches = challenge.challengeCompetitions.flatMap { it.matches }
                        add(ChallengeListItem.MatchesItem(challenge, matches))
                    }
                    // A null or empty queue adds no QueueItem.
                    queueEntries?.let { queue ->
                        if (queue.isNotEmpty()) {
                            add(ChallengeListItem.QueueItem(challenge, queue))
                        }
                    }
                }
            }
        }
        mutableState.value = items
    }

    override fun mapHeader(prizePools: PrizePools, prizeExpand: Boolean) {
        var result: Boolean
        // Retry until the compare-and-set on the state wins.
        do {
            val oldValue = mutableState.value
            val newValue = oldValue.toMutableList()
            // If there is no RewardsItem or the groups are null, the copy is left unchanged, but
            // the compare-and-set still runs and ends the loop.
            val headerIndex = newValue.indexOfFirst { it is ChallengeListItem.RewardsItem }
            val groups = prizePools.prizePoolGroups
            if (headerIndex >= 0 && groups != null) {
                newValue.removeAt(headerIndex)
                newValue.add(headerIndex, ChallengeListItem.RewardsItem(groups, prizeExpand))
            }
            // This fails only if the state changed after oldValue was read. The loop then rebuilds
            // from the fresh value, so a concurrent update is not overwritten.
            result = mutableState.compareAndSet(oldValue, newValue)
        } while (!result)
    }

    override suspend fun mapItemsSuspended(challenge: Challenge, queueEntries: List<UserMini>) {
        var result: Boolean
        withContext(coroutineContext) {
            // Retry until the compare-and-set on the state wins.
            do {
                val oldValue = mutableState.value
                val newValue = oldValue.toMutableList()
                // The new QueueItem goes back at the index of the old one, so the row keeps its
                // place in the list.
                val headerIndex = newValue.indexOfFirst { it is ChallengeListItem.QueueItem }
                newValue.removeAt(headerIndex)
                newValue.add(
                    headerIndex,
                    ChallengeListItem.QueueItem(challenge, queueEntries)
                )
                result = mutableState.compareAndSet(oldValue, newValue)
            } while (!result)
        }
    }
}
