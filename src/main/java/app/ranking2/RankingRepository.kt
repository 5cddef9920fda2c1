package app.ranking2

import app.rankingquery.RankingQuery
import app.repository.BaseRepository
import app.repository.QueryParam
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

    /** One page of a challenge's user ranks. */
    fun fetchRanks(query: QueryParam.Paged<RankingQuery.ByChallenge>) = getAll(
        QueryParam.SingleItemQuery(
            query.page,
            query.size,
            RankingQueryParams(query.value.challengeId, query.value.followedOnly)
        )
    )
}
