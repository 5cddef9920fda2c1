/*
 * Loads a challenge summary leaderboard and hands its first three ranks to the view, in a layout
 * matching the number of tied leaders. A new load cancels the one before it. With userId 0, the
 * plain challenge leaderboard is queried by challengeId; otherwise the user's own summary is
 * queried with both ids.
 */
package leaderboard2

import app.challenges.summary.ChallengeSummaryPresenterContract
import challenge.ChallengeUserRank
import app.challenges.summary.BaseChallengeSummaryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.userchallenge.UserChallengeRepository
import app.userchallenge.UserChallengeFacade.UserChallengeService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface LeaderboardPresenter : ChallengeSummaryPresenterContract<LeaderboardPresenter, LeaderboardView>

public class LeaderBoardPresenter(
    userChallengeService: UserChallengeRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger,
) : BaseChallengeSummaryPresenter<LeaderboardPresenter, LeaderboardView>(
    userChallengeService,
    coroutineContext,
    connectivity,
    logger
), LeaderboardPresenter {

    private var job: Job? = null
    /**
     * Always reports false.
     */
    public override fun isActive(): kotlin.Boolean = false

    public override fun onEnterAnimationEnd() {
        if(this.job != null) job!!.cancel(null)
        this.job = this.launch {
            if(userId == 0L) {
                collectFor({ userChallengeService.getChallengeSummaryLeaderboard(QueryParam.LongValueQuery("challengeId", challengeId)) }, {
                    dispatchList(it.ranks.take(3))
                },)
            } else collectFor({ userChallengeService.getMyChallengeSummaryLeaderboard(QueryParam.SingleItemQuery(item = UserChallengeService.ChallengeSummaryPathParams(userId, challengeId))) }, {
                dispatchList(it.ranks.take(3))
            },)
        }
    }

    // Chooses the ranking layout by how many entries share first place
    private fun dispatchList(list: List<ChallengeUserRank>) {
        // Counts the entries with rank 1 among at most three.
        var firstRank: Int = 0
        for(item in list) {
            if(item.rank == 1) ++firstRank
        }
        // One leader gives the standard layout and two give the two-first layout, while 0 or 3
        // fall through to three-first. For ranks 1, 1, 3 the count is 2, which selects two-first.
        when(firstRank) {
            1 -> this.view?.showStandardRanking(list)
            2 -> this.view?.showTwoFirstRanking(list)
            else -> this.view?.showThreeFirstRanking(list)
        }
    }

}
