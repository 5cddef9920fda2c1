package app.stadium

import app.challenge2.UserChallenge
import app.match.MatchAction

interface MatchDataFetcher {
    /**
     * Returns null when no pair is produced, so callers must handle the missing result.
     */
    suspend fun fetchMatchData(matchAction: MatchAction, userChallenge: UserChallenge): Pair<MatchAction, UserChallenge>?
}
