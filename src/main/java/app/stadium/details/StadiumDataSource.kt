package app.stadium.details

import app.challenge2.UserChallenge
import app.match.MatchAction

import mv.n1_2

interface StadiumDataSource {
    /**
     * Coroutine scope the suspend operations below are expected to run in.
     */
    val scope: n1_2
    suspend fun updateEvent(event: UserChallenge)
    suspend fun saveMatch(match: MatchAction)
    suspend fun saveMatches(matches: List<MatchAction>)
}
