/*
 * Adds to the match item repository a per-challenge stream of periodically refreshed match lists.
 */
package match.service

import app.match.Match
import app.repository.ItemRepository
import app.repository.Result
import kotlinx.coroutines.flow.Flow

interface MatchUpdates : ItemRepository<Match> {
    fun getPeriodicMatchUpdate(
        challengeId: Long,
    ) : Flow<Result<List<Match>>>
}
