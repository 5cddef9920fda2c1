/*
 * Builds the ordered item list for the join screen: a mini header, then the user's team built from
 * the lineup slots that have a player, then the info item.
 */
package app.challenge.join

import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem
import app.challenge2.ChallengeLineup
import app.challenge2.UserChallenge
import app.lineup.LineupAdapter2
import app.prize.Challenge

internal class ChallengeToUiItemsMapper(
    private val challenge: Challenge,
    private val userChallenge: UserChallenge,
) {
    fun map(): List<ChallengeListItem> {
        val items = mutableListOf<ChallengeListItem>()

        items += ChallengeListItem.MainHeaderMiniItem(challenge)

        // Slots with a null player are dropped, so five lineups with two empty slots give three
        // player items, each keyed by its player's id.
        val playerItem = userChallenge.challengeLineups
            .filter{it.player != null}
            .map { item: ChallengeLineup ->
                LineupAdapter2.LineupItem.PlayerItem(item.player!!.id,item.player!!,false)
            }

        items += ChallengeListItem.JoinChallengeYourTeamItem(challenge, playerItem)
        items += ChallengeListItem.JoinChallengeInfoItem(challenge, userChallenge)
        return items
    }
}
