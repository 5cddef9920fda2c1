package app.ranking2

import app.rankingquery.RankingQuery
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.RetrofitDataSourceBase
import app.repository.Result
import challenge.ChallengeLeaderboardRecord
import challenge.ChallengeUserRank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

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

    /** One page of a challenge's user ranks, as the rank tab asks for it. */
    fun getRankings(query: QueryParam.SingleItemQuery<RankingQueryParams>) = getAll(query)

    /**
     * The signed-in user's rank record in a challenge. No API of the app answers this record (the
     * nearest, UCH6, answers the challenge's leaderboard rows), so the request fails.
     */
    fun getUserRankDetails(query: QueryParam.LongValueQuery): Flow<Result<ChallengeLeaderboardRecord>> =
        flowOf(Result.Failure(UnsupportedOperationException("no API answers the user's rank record of challenge ${query.value}")))

    /** One page of a challenge's user ranks. */
    fun fetchRanks(query: QueryParam.Paged<RankingQuery.ByChallenge>) = getAll(
        QueryParam.SingleItemQuery(
            query.page,
            query.size,
            RankingQueryParams(query.value.challengeId, query.value.followedOnly)
        )
    )
}
