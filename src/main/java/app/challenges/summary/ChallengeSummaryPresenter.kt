/*
 * Drives a summary screen that loads user stats and rewards together while a seven-step progress
 * timer runs. Results are shown when the load completes and again when the timer finishes with
 * both values stored. Pausing cancels the timer and sets a flag, so the next onViewReady resumes
 * it. tickCount survives restarts: restartTimer carries on from where it stopped, and resetTimer
 * starts again from zero.
 */
package app.challenges.summary

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam.LongValueQuery
import app.repository.QueryParam.SingleItemQuery
import app.scoring.Rewards
import app.scoring.UserStats
import app.userchallenge.UserChallengeFacade.UserChallengeService.ChallengeSummaryPathParams
import app.userchallenge.UserChallengeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ChallengeSummaryPresenter(
    val challengeId: Long,
    val userId: Long,
    private val userChallengeService: UserChallengeRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<ChallengeSummaryPresenterActions, ChallengeSummaryViewActions>(connectivity, logger, coroutineContext), ChallengeSummaryPresenterActions {

    private var timerJob: Job? = null

    private var statsJob: Job? = null

    /**
     * Only pauseTimer sets this; onViewReady resumes the timer while it is true and then clears
     * it.
     */
    private var pausedByUser = false

    /**
     * Counts the ticks already done, from 0 to 7. It is kept across restartTimer and cleared only
     * by resetTimer.
     */
    private var tickCount = 0

    private var userStats: UserStats? = null

    private var rewards: Rewards? = null

    /**
     * Holds the sum of the three coin counts, or -1 until loaded. Any value other than 0 counts as
     * having results.
     */
    private var resultCount = -1

    /**
     * Continues from the current tickCount; once that count has reached 7, the loop is skipped and
     * loaded results show at once.
     */
    override fun restartTimer() {
        startTimer()
    }

    /**
     * Resumes only after a user pause, and hides the loading indicator that pauseTimer turned on.
     */
    override fun onViewReady() {
        super.onViewReady()
        if (pausedByUser) {
            view?.setLoadingVisible(false)
            startTimer()
        }
        pausedByUser = false
    }

    override fun resetTimer() {
        tickCount = 0
        view?.resetProgress()
        startTimer()
    }

    override fun onEnterAnimationEnd() {
    }

    override fun showLoading() {
        view?.showPlaceholder()

    }

    /**
     * A new call cancels any load still running. A userId of 0 uses the challenge-wide queries
     * keyed by challengeId; any other id uses the per-user path params.
     */
    override fun loadStats() {
        statsJob?.cancel()
        statsJob = launch {
            biCollectFor({
                if (userId == 0L) {
                    userChallengeService.getChallengeSummaryUserStats(LongValueQuery("challengeId", challengeId))
                } else {
                    userChallengeService.getMyChallengeSummaryUserStats(SingleItemQuery(item = ChallengeSummaryPathParams(userId, challengeId)))
                }
            }, {
                if (userId == 0L) {
                    userChallengeService.getChallengeSummaryReward(LongValueQuery("challengeId", challengeId))
                } else {
                    userChallengeService.getMyChallengeSummaryReward(SingleItemQuery(item = ChallengeSummaryPathParams(userId, challengeId)))
                }
            }, { value ->
                val it = value as Pair<UserStats, Rewards>
                userStats = it.first
                view?.showUserStats(it.first)

                rewards = it.second

                // Example: rank 3, trivia 0 and superpower 2 give 5, so hasResults is true. If all
                // three are zero, the empty state is shown and showResults is still called with
                // hasResults false.
                resultCount = it.second.rankCoins + it.second.triviaCoins + it.second.superpowerCoins

                if (resultCount == 0) {
                    view?.showEmptyState()
                }

                view?.showResults(challengeId, userId, userStats!!, rewards!!, hasResults = resultCount != 0)
            })
        }
    }

    /**
     * Does nothing until loadStats has stored both values, and uses the cached-results call
     * instead of showResults.
     */
    override fun showStoredResults() {
        if (userStats != null && rewards != null) {
            view?.showCachedResults(challengeId, userId, userStats!!, rewards!!, hasResults = resultCount != 0)
        }
    }

    // Advances the progress in seven one-second ticks, then shows the results if they are loaded
    private fun startTimer() {
        // Only one timer runs at a time, because each start cancels the previous job.
        timerJob?.cancel()
        timerJob = launch {
            // Progress runs on a 0 to 10000 scale with integer division: tick 3 gives 10000*3/7 =
            // 4285, and tick 7 gives 10000.
            while (tickCount < 7) {
                tickCount++
                view?.updateProgress(progress = 10000 * tickCount / 7)
                delay(1000)
            }
            timerJob?.cancel()
            // If the load has not finished yet, nothing is shown here; the results then appear
            // when loadStats completes.
            if (userStats != null && rewards != null) {
                view?.showResults(challengeId, userId, userStats!!, rewards!!, hasResults = resultCount != 0)
            }
        }
    }

    override fun showResultsIfReady() {
        if (userStats != null && rewards != null) {
            view?.showResults(challengeId, userId, userStats!!, rewards!!, hasResults = resultCount != 0)
        }
    }

    override fun stopTimer() {
        timerJob?.cancel()
    }

    /**
     * Shows the loading and paused states before cancelling. tickCount is kept, so the timer
     * resumes from the same tick.
     */
    override fun pauseTimer() {
        view?.setLoadingVisible(true)
        view?.showPaused()
        timerJob?.cancel()
        pausedByUser = true
    }
}
