package app.playerprofile

import app.challenge2.SquadPlayer

/**
 * The state of a squad player's current match, read from the live fields of the player.
 */
object PlayerProfileHelper {

    /**
     * No position in the match is known for the player yet.
     */
    fun isMatchDataMissing(player: SquadPlayer): Boolean = player.match_position == null

    /**
     * The match has not started and the line-ups are not out.
     */
    fun isMatchPending(player: SquadPlayer): Boolean = !player.isCurrentMatchLive && player.starting11 == null

    /**
     * The player started the match or has already collected XP in it.
     */
    fun isMatchPlayed(player: SquadPlayer): Boolean = player.starting11 == true || player.playerXp != 0
}
