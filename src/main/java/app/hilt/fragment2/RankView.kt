/*
 * Declares what the stadium rank tab shows. The presenter-side methods are defaults that forward
 * to the view's own callbacks, copying the ranking list into an ArrayList and reordering ids where
 * needed, so implementations supply only the underlying methods. UiItemMapper turns ranking pages
 * into feed items and publishes the current list as a state flow.
 */
package app.hilt.fragment2

import app.stadium.details.FeedItem
import app.stadium.details.StadiumDetailsView
import challenge.ChallengeLeaderboardRecord
import challenge.ChallengeUserRank
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stadium rank tab: the ranking list, the user's own rank cell and the way to one user's
 * ranking.
 */
interface RankView : StadiumDetailsView<RankView, RankPresenter> {

    fun showRankingData(
        myRankRecord: ChallengeLeaderboardRecord?,
        rankedData: ArrayList<ChallengeUserRank>?,
        showUserRankCell: Boolean,
        myUserChallengeId: Int
    )

    fun onMoreUserRankLoaded(challengeUserRanks: List<ChallengeUserRank>)

    fun showMyRankRecord(myRankRecord: ChallengeLeaderboardRecord)

    fun openRankingUser(challengeId: Long, userId: Long)

    /** The presenter's forms of the calls above. */
    fun showRanking(myRankRecord: ChallengeLeaderboardRecord?, rankedData: List<ChallengeUserRank>, refresh: Boolean, challengeId: Int) =
        showRankingData(myRankRecord, ArrayList(rankedData), refresh, challengeId)

    fun appendRanking(challengeUserRanks: List<ChallengeUserRank>) = onMoreUserRankLoaded(challengeUserRanks)

    fun showUserRankDetails(myRankRecord: ChallengeLeaderboardRecord) = showMyRankRecord(myRankRecord)

    /**
     * The ids swap places: userChallengeId becomes openRankingUser's second argument, userId.
     */
    fun showUserProfile(userChallengeId: Long, challengeId: Long) = openRankingUser(challengeId, userChallengeId)

    /**
     * Turns ranking pages into feed items and keeps the latest list.
     */
    interface UiItemMapper {
        val rankItems: MutableStateFlow<List<FeedItem>>

        suspend fun consumeMore(items: List<ChallengeUserRank>)

        suspend fun consume(
            rankingData: ChallengeLeaderboardRecord?,
            rankings: List<ChallengeUserRank>?,
            hasMore: Boolean,
            rankPosition: Int,
        )
    }
}
