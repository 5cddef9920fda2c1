/*
 * Concrete challenge summary presenter with no logic of its own; it hands the user challenge
 * repository, the rank-calculation coroutine context, the readiness check and the logger to the
 * base presenter.
 */
package app.challenge.summary

import app.challenges.summary.BaseChallengeSummaryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.userchallenge.UserChallengeRepository
import kotlin.coroutines.CoroutineContext

class ChallengeSummaryPresenterImpl(
    userChallengeService: UserChallengeRepository,
    calculateTotalRanksWorker: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseChallengeSummaryPresenter<ChallengeSummaryPresenter, ChallengeSummaryView>(
    userChallengeService,
    calculateTotalRanksWorker,
    connectivity,
    logger
), ChallengeSummaryPresenter
