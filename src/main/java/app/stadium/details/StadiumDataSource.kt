/*
 * Feed source that exposes the current feed items as a StateFlow, with suspend calls to update an
 * event and store matches.
 */
package app.stadium.details

import app.challenge2.UserChallenge
import app.match.MatchAction

import kotlinx.coroutines.flow.StateFlow

interface StadiumDataSource {
    val scope: StateFlow<List<FeedItem>>
    suspend fun updateEvent(event: UserChallenge)
    suspend fun saveMatch(match: MatchAction)
    suspend fun saveMatches(matches: List<MatchAction>)
}
