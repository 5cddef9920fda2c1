/*
 * Sealed set of row kinds for a feed, so a `when` over a `FeedItem` must cover every subclass.
 * Data classes carry each row's payload and compare by their constructor values; the `object` rows
 * carry nothing and each has a single instance, so any two of the same kind are equal.
 */
package app.stadium.details

import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.match.Match
import app.match.MatchAction
import app.prize.Challenge
import app.trivia4.ActivityQuestion
import app.trivia4.TriviaActivity
import challenge.ChallengeUserRank

sealed class FeedItem {
    /**
     * `userChallenge` is a `var` and takes part in `equals`/`hashCode`, so changing it after the
     * item is stored in a hashed set or compared by value changes how it matches.
     */
    data class ChallengeHeader(val challenge: Challenge, var userChallenge: UserChallenge?) : FeedItem()
    data class Formation(val userChallenge: UserChallenge) : FeedItem()
    data class TeamScoreStats(val userChallenge: UserChallenge) : FeedItem()
    /**
     * Two rows built from the same `MatchAction` are unequal if `isPlayerProfile` differs.
     */
    data class PlayerEvent(val matchAction: MatchAction, val isPlayerProfile: Boolean) : FeedItem()
    data class MatchEvent(val matchAction: MatchAction) : FeedItem()
    data class EventsTab(val isHighlights: Boolean) : FeedItem()

    // Live Score items
    data class LiveScoreHeader(val headerData: Triple<Int, Int, Int>) : FeedItem()
    data class LiveScoreDateDivider(val dateData: Triple<String, String, String>) : FeedItem()
    data class LiveScoreMatch(val match: Match) : FeedItem()

    // Data Processing Indicator
    data class DataProcessingIndicator(val count: Int) : FeedItem()

    // Player Profile items
    data class PlayerProfileHeader(val playerXs: SquadPlayer) : FeedItem()
    data class PlayerProfileScoreStats(val playerXs: SquadPlayer) : FeedItem()
    data class PlayerProfileMatchScore(val match: Match) : FeedItem()
    data class PlayerProfileMatchScoreOff(val playerXs: SquadPlayer, val match: Match) : FeedItem()
    /**
     * Both constructors build the same value, so equality does not depend on which argument order
     * was used; a positional call with a `Challenge` first picks the secondary one.
     */
    data class PlayerProfileMatchDetails(val playerXs: SquadPlayer, val challenge: Challenge) : FeedItem() {
        /** The live player mapper's order. */
        constructor(challenge: Challenge, playerXs: SquadPlayer) : this(playerXs, challenge)
    }

    // Ranking items
    data class RankingHeader(val userRank: Int, val totalUsers: Int) : FeedItem()
    object Placeholder : FeedItem()
    /**
     * The list is compared element by element, so equal contents in any list give equal items.
     */
    data class RankingWinner(val winnerData: List<ChallengeUserRank>) : FeedItem()
    data class RankingSecondAndThird(val data: List<ChallengeUserRank>) : FeedItem()
    data class RankingUserRank(val userRankData: ChallengeUserRank) : FeedItem()
    object Spacer : FeedItem()
    object RankingTab : FeedItem()
    object FollowingEmpty : FeedItem()
    object Footer : FeedItem()

    // Coins and Trivia items
    data class CoinsHeader(val totalXp: Int, val totalCoins: Int) : FeedItem()
    /**
     * Holds the same field types as `CoinsCoinsInfo` but is a separate class, so the two are never
     * equal.
     */
    data class CoinsXpInfo(val userChallenge: UserChallenge, val triviaActivity: TriviaActivity) : FeedItem()
    data class CoinsCoinsInfo(val userChallenge: UserChallenge, val triviaActivity: TriviaActivity) : FeedItem()
    data class CoinsTriviaStats(val triviaActivity: TriviaActivity) : FeedItem()
    data class CoinsTriviaQuestion(val activityQuestion: ActivityQuestion) : FeedItem()
    data class NextMatchCountdown(val match: Match) : FeedItem()

    // Banner item
    object Banner : FeedItem()
}
