package app.ranking

import app.ranking2.RankingRepository

/** The rank tab's query of RNK1. */
object RankingQuery {

    /** refreshLeaderBoard is the tab's flag, true on the second tab: the followed users only. */
    fun RankingQueryParams(challengeId: Long, refreshLeaderBoard: Boolean) =
        RankingRepository.RankingQueryParams(challengeId, refreshLeaderBoard)
}
