package app.rankingquery

/**
 * What a ranking request asks for.
 */
sealed class RankingQuery {

    /** The user ranks of one challenge; followedOnly keeps the users the signed-in user follows. */
    data class ByChallenge(val challengeId: Long, val followedOnly: Boolean) : RankingQuery()
}
