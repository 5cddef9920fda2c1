package app.stadium

import app.challenge2.UserChallenge
import app.match.MatchAction

interface MatchDataFetcher {
    /**
     * Either half of the pair is null when the event leaves that part unchanged.
     */
    suspend fun fetchMatchData(matchAction: MatchAction, userChallenge: UserChallenge?): Pair<MatchAction?, UserChallenge?>
}
