/*
 * Applies one live match event to a user challenge and returns the event paired with an updated
 * copy of the challenge, or two nulls when nothing applies. fetchMatchData picks a branch by event
 * scope or type and finds the affected lineup entry. It then calls copyWithReplacedEntry, so the
 * caller's challenge and list stay untouched while the fresh entry is changed in place. Both
 * branches run on the injected coroutine context. Player events also recompute the challenge's
 * average score and total XP from every lineup entry.
 */
package app.stadium

import app.challenge2.ChallengeLineup
import app.challenge2.UserChallenge
import app.match.MatchAction
import app.platform.Logger
import events.EventTypes
import extensions.emptySlotCount
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LiveDataProcessor(private val logger: Logger,private val coroutineContext: CoroutineContext) : MatchDataFetcher {
    override suspend fun fetchMatchData(
        eventData: MatchAction,
        data: UserChallenge?
    ): Pair<MatchAction?, UserChallenge?> {
        // MATCH-scope events only matter for substitutions; any other MATCH event comes back as
        // (event, null), with no challenge change.
        if (eventData.scope == "MATCH") {
            return withContext(coroutineContext)  {
                //Handle substitution here
                if (eventData.eventCode == "PLAYER_OUT" ||
                    eventData.eventCode == "PLAYER_IN"
                ) {
                    var tmpChallenge = data
                    // Substitutions name the player by nick in arg1, and only the first matching
                    // entry is changed; a null challenge or no match yields (null, null).
                    val lineup = tmpChallenge?.challengeLineups?.firstOrNull {
                        it.player?.nick == eventData.arg1
                    }
                    return@withContext if (lineup != null) {

                        val pairChallengeLineup =
                            copyWithReplacedEntry(tmpChallenge!!, lineup)
                        tmpChallenge = pairChallengeLineup.first

                        val updateLineup = pairChallengeLineup.second

                        // PLAYER_OUT marks the player as a substitute and PLAYER_IN sets
                        // starting11; the entry lives in the copied challenge's list, so the
                        // change shows up there.
                        if (eventData.eventCode == "PLAYER_OUT") {
                            updateLineup.player = updateLineup.player?.copy(
                                match_position = "substitute"
                            )
                        } else {
                            updateLineup.player = updateLineup.player?.copy(
                                starting11 = true
                            )
                        }


                        updateLineup.player.toString()
                        logger.logFinish()
                        Pair(eventData, tmpChallenge)
                    } else {
                        Pair(null, null)
                    }
                }
                eventData to null
            }
        }
        else if (EventTypes.isPlayerEvent(eventData)) {
            // Player events are matched by player id rather than by nick.
            return withContext(coroutineContext)  {
                var tmpChallenge = data
                val lineup = tmpChallenge?.challengeLineups?.firstOrNull {
                    it.player?.id == eventData.playerId
                }


                return@withContext if (lineup != null) {

                    val pairChallengeLineup =
                        copyWithReplacedEntry(tmpChallenge!!, lineup)
                    tmpChallenge = pairChallengeLineup.first

                    val updateLineup = pairChallengeLineup.second

                    // Score is replaced by the event's score, while XP accumulates: actionXp 5 on
                    // an entry at 10 gives 15, which is also written into playerXp.
                    updateLineup.score = eventData.score
                    updateLineup.xp = eventData.actionXp + updateLineup.xp
                    updateLineup.player = updateLineup.player?.copy(
                        playerXp = updateLineup.xp,
                        playerScore = eventData.score,
                        yellowCardCount = (updateLineup.player?.yellowCardCount ?: 0).let {
                            // Either yellow-card code adds one yellow card, and a missing count
                            // starts at 0.
                            if (eventData.eventCode == "CARD_SECOND_YELLOW" ||
                                eventData.eventCode == "CARD_YELLOW"
                            ) it + 1 else it
                        },
                        redCardCount = (updateLineup.player?.redCardCount ?: 0).let {
                            if (eventData.eventCode == "CARD_RED"
                            ) it + 1 else it
                        },
                        goals = (updateLineup.player?.goals ?: 0).let {
                            if (eventData.eventCode == "GOAL"
                            ) it + 1 else it
                        }
                    )

                    updateLineup.player.toString()
                    logger.logFinish()
                    var emptySlotCount =
                        tmpChallenge.emptySlotCount()

                    // Formation P11 has 11 slots; any other or missing formation has 5.
                    val maxLineupCount =
                        if (tmpChallenge.formation?.type == "P11") 11 else 5


                    val userLineUp = tmpChallenge.challengeLineups.size
                    if (userLineUp < maxLineupCount) {
                        emptySlotCount = emptySlotCount + (maxLineupCount - userLineUp)
                    }


                    //Compute average here

                    val avg = if (maxLineupCount == 0) {
                        0.0
                    } else {
                        val currentEmptySlotCount = tmpChallenge.emptySlotCount()
                        var sum = 0.0
                        tmpChallenge.challengeLineups.forEach {
                            sum += it.score
                        }
                        var disbandedPlayerCount = 0
                        repeat(
                            Math.min(
                                disbandedPlayerCount,
                                emptySlotCount - currentEmptySlotCount
                            )
                        ) {
                            sum = sum + 0.0
                        }
                        // Dividing by the slot count rather than the entry count makes unfilled
                        // slots count as zero: a P11 challenge with scores 6, 7 and 8 averages 21
                        // / 11 ≈ 1.91.
                        sum / maxLineupCount
                    }

                    tmpChallenge.score = avg
                    // Challenge XP is the plain sum of every entry's XP, taken after this event's
                    // update.
                    var totalXp =0
                    tmpChallenge.challengeLineups.forEach{
                        totalXp+=it.xp
                    }
                    tmpChallenge.xp = totalXp
                    Pair(eventData, tmpChallenge)
                } else {
                    Pair(null, null)
                }
            }
        }

        return Pair(null, null)
    }

    companion object {
        /**
         * Returns a copy of the challenge holding a new mutable list in which the given entry is
         * swapped for a shallow copy, and leaves the original list untouched. The copy is
         * appended, so the replaced entry moves to the last position. Because the copied challenge
         * holds this very list, later changes to the returned entry are visible through it.
         */
        fun copyWithReplacedEntry(
            userChallenge: UserChallenge,
            lineup: ChallengeLineup
        ): Pair<UserChallenge, ChallengeLineup> {
            val lineups = userChallenge.challengeLineups.toMutableList()
            val copiedChallenge = userChallenge.copy(challengeLineups = lineups)
            lineups.remove(lineup)
            val updateLineup = lineup.copy()
            lineups.add(updateLineup)
            return Pair(copiedChallenge, updateLineup)
        }
    }

}
