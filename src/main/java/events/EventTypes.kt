/*
 * Sorts match actions by whether they carry a player.
 */
package events

import app.extensions.hasPlayer
import app.match.MatchAction

object EventTypes {
    /** An action of one player (a goal, a card), as opposed to a match-wide one. */
    fun isPlayerEvent(matchAction: MatchAction): Boolean = matchAction.hasPlayer()
}
