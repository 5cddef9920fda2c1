/*
 * Thin lookups over a challenge's matches and a match's events, with event text and labels taken
 * from EventFormatter.
 */
package app.match

import androidx.annotation.StringRes
import app.challenge2.SquadPlayer
import app.event.EventFormatter
import app.prize.Challenge

/**
 * Lookups for a player's events and matches in a live challenge.
 */
object MatchEventHelper {

    /**
     * The challenge match in which the player's team plays, if any.
     */
    fun findMatch(challenge: Challenge, player: SquadPlayer): Match? =
        challenge.challengeCompetitions
            .flatMap { it.matches }
            .firstOrNull {
                // Scans every competition's matches in list order and returns the first match
                // where either side's code equals the player's team code. A team listed in several
                // matches therefore gets the earliest one.
                it.homeContestantCode == player.teamCode || it.awayContestantCode == player.teamCode
            }

    /**
     * A correction takes back an earlier event.
     */
    fun isCorrection(action: MatchAction): Boolean = EventFormatter.isCancelled(action)

    /**
     * The code of the player's team in the event's match.
     */
    fun getEventTeamText(action: MatchAction): String? =
        if (action.homeTeamId == action.playerTeamId.toString()) action.homeTeamCode else action.awayTeamCode

    /**
     * When the event happened, as a match minute.
     */
    fun getEventStatusText(action: MatchAction): String = EventFormatter.formatEventTime(action)

    /**
     * Returns a string resource id for the event's label.
     */
    @StringRes
    fun getEventDescriptionRes(action: MatchAction): Int = EventFormatter.getEventLabelRes(action)
}
