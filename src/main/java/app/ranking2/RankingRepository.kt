package app.ranking2

import app.repository.BaseRepository
import app.repository.RetrofitDataSourceBase
import challenge.ChallengeUserRank

/**
 * Remote only: both other repository sources are passed as null.
 */
class RankingRepository(
    remoteDataSource: RetrofitDataSourceBase<ChallengeUserRank>,
) : BaseRepository<ChallengeUserRank>(
    null,
    remoteDataSource,
    null,
) {
    /**
     * Carried as the query value to pick the challenge and friend filter.
     */
    data class RankingQueryParams(
        val challengeId: Long,
        val friendsOnly: Boolean,
    )
}
