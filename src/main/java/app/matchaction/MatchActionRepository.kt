/*
 * Wraps a single remote match-action source in BaseRepository, with null in the other two slots,
 * and defines the query items that source accepts.
 */
package app.matchaction

import app.match.MatchAction
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class MatchActionRepository(
    remoteLocaleDataSource: RetrofitDataSourceBase<MatchAction>

) : BaseRepository<MatchAction>(
    null, remoteLocaleDataSource, null
) {

    /**
     * Each subclass carries the ids sent as path or query values.
     */
    sealed class MatchActionQuery {

        class ChallengeMatchActionQuery(val challengeId: Long, val isHighlight: Boolean) :
            MatchActionQuery()

        class PlayerMatchActionQuery(
            val challengeId: Long,
            val playerId: Long,
            val isHighlight: Boolean
        ) : MatchActionQuery()
    }
}
