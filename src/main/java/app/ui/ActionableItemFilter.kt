package app.ui

import app.match.Match
import app.match.StatusMapper

/**
 * A match passes only if it has a date and is neither finished nor cancelled; a null date fails it
 * before the status checks run.
 */
object ActionableItemFilter : (Match) -> Boolean {
    override// If field that is supposed to contain the date is not empty
    fun invoke(match: Match): Boolean = match.matchDate != null// If the game has not finished
        && !StatusMapper.isFinished(match)// If the game has not been cancelled
        && !StatusMapper.isCancelled(match)
}
