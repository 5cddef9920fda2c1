/*
 * Builds a player profile repository backed only by a remote data source, passing null for the
 * base repository's first and third constructor arguments.
 */
package app.playerprofile3

import app.player2.PlayerProfile
import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase

class PlayerProfileRepository(
    remoteDataSource: RetrofitDataSourceBase<PlayerProfile>
) :
    BaseRepository<PlayerProfile>(null, remoteDataSource, null) {

    data class PlayerProfilePerformanceHistoryQueryParams(
        val playerId: Long,
        val seasonId: Long
    )
}
