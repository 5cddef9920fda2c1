/*
 * Thin readers over SquadPlayer: the name and score come from the displayName and playerTotalScore
 * extensions, match state from isCurrentMatchLive and PlayerProfileHelper. The status checks
 * compare activeStatus ignoring case, so a null status is neither mild nor serious.
 */
package app.playerprofile

import app.challenge2.SquadPlayer

/**
 * Reads a squad player's card state: name, boosted score, match state and fitness status.
 */
object PlayerCardUtils {

    fun displayName(player: SquadPlayer): String = player.displayName()

    fun boostedScore(player: SquadPlayer): Double = player.playerTotalScore()

    fun isMatchLive(player: SquadPlayer): Boolean = player.isCurrentMatchLive

    /**
     * A match that is not live and in which the player neither started nor has XP yet is not
     * counted as finished.
     */
    fun isMatchFinished(player: SquadPlayer): Boolean =
        !player.isCurrentMatchLive && PlayerProfileHelper.isMatchPlayed(player)

    /** A short absence: the player has a knock or is in rehab. */
    fun isMildStatus(player: SquadPlayer): Boolean =
        player.activeStatus.equals("KNOCK", true) || player.activeStatus.equals("REHAB", true)

    /** The player can't play: injured, suspended, absent or out of the roster or league. */
    fun isSeriousStatus(player: SquadPlayer): Boolean = when (player.activeStatus?.uppercase()) {
        "INJURED", "NOT_IN_ROSTER", "OUT_OF_LEAGUE", "RED_CARD", "YELLOW_RED_CARD", "FIFTH_YELLOW_CARD", "ABSENT" -> true
        else -> false
    }
}
