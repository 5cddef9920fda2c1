/*
 * Loads the team tab of a challenge summary once the enter animation ends. It binds the result to
 * the view, calling prepareLineups on the lineups first. The request depends on userId: a non-zero
 * id uses the per-user summary path with both ids, while 0L uses the challenge-wide query keyed by
 * challengeId.
 */
package app.teamsummary

import app.challenges.summary.BaseChallengeSummaryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.userchallenge.UserChallengeFacade
import app.userchallenge.UserChallengeRepository
import app.lineup.prepareLineups
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TeamPresenter @Inject constructor(
    userChallengeService: UserChallengeRepository,
    context: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseChallengeSummaryPresenter<TeamSummaryPresenter, TeamSummaryView>(
    userChallengeService,
    context,
    connectivity,
    logger
),
    TeamSummaryPresenter {

    /**
     * Holds the running load, so a repeated animation end cancels the earlier request before
     * starting another and only one result stream binds at a time.
     */
    private var job: Job? = null

    /**
     * Reports inactive unconditionally, whatever the state of the load job.
     */
    override fun isActive(): Boolean = false

    override fun onEnterAnimationEnd() {
        job?.cancel()
        job = launch {
            // userId and challengeId come from the base presenter; only exactly 0L selects the
            // challenge-wide branch below.
            if (userId != 0L)
                collectFor(
                    fetch = { userChallengeService.getMyChallengeSummaryTeamStats(QueryParam.SingleItemQuery(item = UserChallengeFacade.UserChallengeService.ChallengeSummaryPathParams(userId, challengeId))) },
                    onValue = { response ->
                        response.challengeLineups.prepareLineups()
                        view?.bindStats(response)
                    }
                )
            else {
                collectFor(
                    fetch = {
                        userChallengeService.getChallengeSummaryTeamStats(
                            QueryParam.LongValueQuery(
                                "challengeId",
                                challengeId
                            )
                        )
                    },
                    onValue = {
                        it.challengeLineups.prepareLineups()
                        view?.bindStats(it)
                    }
                )
            }
        }
    }
}
