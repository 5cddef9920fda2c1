/*
 * Sorts a challenge into finished, when completed or closed, or in progress, when ongoing.
 */
package app.util

import app.extensions.isClosed
import app.extensions.isCompleted
import app.extensions.isOngoing
import app.prize.Challenge

object ChallengeUtils {

    fun isFinished(challenge: Challenge): Boolean = challenge.isCompleted() || challenge.isClosed()

    fun isInProgress(challenge: Challenge): Boolean = challenge.isOngoing()
}
