package app.teamsummary

import app.challenges.summary.BaseChallengeSummaryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.userchallenge.UserChallengeFacade
import app.userchallenge.UserChallengeRepository
import app.util.prepareLineups
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TeamPresenter @Inject constructor(
    val userChallengeService: UserChallengeRepository,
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

    private var job: Job? = null

    /**
     * Always false, whatever the state of job.
     */
    override val isActive: Boolean get() = false

    override fun onEnterAnimationEnd() {
        // Cancels any earlier load, so a repeated enter animation never binds two responses.
        job?.cancel()
        job = launch {
            // A non-zero userId loads that user's team stats for the challenge; zero falls back to
            // the team stats by challengeId alone.
            if (userId != 0L)
                runRequest(
                    loading = { userChallengeService.getUserTeamStats(QueryParam.PathParams(UserChallengeFacade.UserChallengeService.ChallengeSummaryPathParams(userId, challengeId))) },
                    success = { response ->
                        response.challengeLineups.prepareLineups()
                        view?.bindStats(response)
                    }
                )
            else {
                runRequest(
                    loading = {
                        userChallengeService.getTeamStats(
                            QueryParam.LongValueParams(
                                "challengeId",
                                challengeId
                            )
                        )
                    },
                    success = {
                        it.challengeLineups.prepareLineups()
                        view?.bindStats(it)
                    }
                )
            }
        }
    }
}
