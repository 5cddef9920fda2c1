/*
 * Derives a challenge's phase, and its next unplayed match, from the status helpers and the
 * competitions' match lists.
 */
package app.status

import app.extensions.isClosed
import app.extensions.isCompleted
import app.extensions.isOngoing
import app.match.Match
import app.match.StatusMapper
import app.prize.Challenge

/** The challenge's state as the team score tab reads it. */
fun Challenge.isChallengeLive(): Boolean = isOngoing()

/**
 * Both completed and closed count as finished.
 */
fun Challenge.isChallengeFinished(): Boolean = isCompleted() || isClosed()

/**
 * Compares the raw status text, ignoring case, so "upcoming" and "Upcoming" also match.
 */
fun Challenge.isChallengeUpcoming(): Boolean = status.equals("UPCOMING", ignoreCase = true)

/** The challenge's next match: the earliest dated one not yet played. */
fun Challenge.findMatch(): Match? =
    challengeCompetitions.flatMap { it.matches }
        .filter { it.matchDate != null && !StatusMapper.isFinished(it) }
        .minByOrNull { it.matchDate!! }
