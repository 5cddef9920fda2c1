package app.extensions

import app.challenge2.UserChallenge
import app.match.MatchAction
import app.prize.Challenge

/** The challenge's matches are being played. */
fun Challenge.isOngoing(): Boolean = status.equals("LIVE", ignoreCase = true)

/** The challenge's matches are over. */
fun Challenge.isCompleted(): Boolean = status.equals("FINISHED", ignoreCase = true)

/** The challenge's results are settled. */
fun Challenge.isClosed(): Boolean = status.equals("PROCESSED", ignoreCase = true)

/** The action names a player (goals, cards); match-wide actions carry no player id. */
fun MatchAction.hasPlayer(): Boolean = playerId != 0L

/** A player's own action (a goal, a card), shown as a player event rather than a match event. */
val MatchAction.isPlayerAction: Boolean
    get() = hasPlayer()

/** True while a player of the user's line-up still has a live match. */
fun hasUpcomingMatches(userChallenge: UserChallenge): Boolean =
    userChallenge.challengeLineups.any { it.live }
