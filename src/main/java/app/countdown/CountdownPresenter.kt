/*
 * Once the enter animation ends, starts one coroutine that shows the time left until the next
 * match each second and then delivers the countdown result, and another that shows each upcoming
 * match in turn every ten seconds. An edit tap starts a third job that loads the challenge and the
 * user's challenge and passes both to the view to join. The three jobs are kept in fields so a
 * data refresh can cancel them.
 */
package app.countdown

import app.challenge3.ChallengeService
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import app.stadium.wallcontent.BaseWallContentPresenter
import app.stadium.wallcontent.WallContentEvent
import app.stadium.wallcontent.WallContentEvent.WallContentCountDown
import app.userchallenge.UserChallengeRepository
import app.prize.Challenge
import app.challenge2.UserChallenge
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CountdownPresenter @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val userChallengeService: UserChallengeRepository,
    private val challengeService: ChallengeService,
    context: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseWallContentPresenter<CountdownPresenterContract, CountdownView>(
    connectivity,
    logger,
    context
), CountdownPresenterContract {

    override fun onEnterAnimationEnd() {

        countdownJob = launch {
            val countdown =
                contentData as? WallContentEvent.WallContentCountDown ?: return@launch
            // If parsing yields null, the loop is skipped and the card goes straight to zero and
            // the result.
            val countEndTime =
                dateFormatter.parse(countdown.nextMatchTime)?.time
            if (countdown.isChallengePublishedOrActive) {
                view?.showEditButton()
            }

            if (countEndTime != null && countEndTime > 0) {
                // Example: an end time 2500 ms away shows 2500, then about 1500 and 500; the next
                // value is negative, so the loop ends.
                var time = countEndTime - System.currentTimeMillis()
                while (isActive && time >= 0) {
                    view?.showCountdown(time)
                    delay(1000)
                    time = countEndTime - System.currentTimeMillis()
                }
            }
            // Zero is shown whether the loop ended below zero or never ran.
            view?.showCountdown(0)
            deliverResult("STADIUM_FRAGMENT_RESULT_COUNTDOWN")
        }
        if (contentData is WallContentCountDown) {
            view?.showNextGameStartsIn((contentData as WallContentCountDown).matches.size)
        }
        // Cancelling first keeps a single rotation running if the animation end is reported again.
        matchesJob?.cancel()
        matchesJob = launch {
            val matches = (contentData as WallContentCountDown).matches
            var index = 0
            while (isActive) {
                // With three matches, the index runs 0, 1, 2, 0, so each match is shown for ten
                // seconds in turn.
                view?.showNextMatch(matches[index])
                index++
                index %= matches.size
                delay(10000)
            }
        }
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        // Stops all three jobs so that content which has been replaced no longer updates the view.
        countdownJob?.cancel()
        matchesJob?.cancel()
        editTeamJob?.cancel()
    }

    var countdownJob: Job? = null
    var matchesJob: Job? = null
    var editTeamJob: Job? = null

    override fun onEditTeamClicked() {
        with(editTeamJob) {
            // A request still running from an earlier tap is cancelled, so only the latest tap can
            // reach the view.
            this?.cancel()
            editTeamJob = launch {
                if (contentData is WallContentCountDown) {
                    // The first lambda fetches the challenge by its id and the second fetches the
                    // user's challenge rewards for the same id. The callback casts its argument to
                    // a pair of both results.
                    biCollectFor({
                        challengeService.get(
                            QueryParam.LongValueQuery(
                                "challengeId", (contentData as WallContentCountDown)
                                    .challengeId
                            )
                        )
                    }, {
                        userChallengeService.fetchChallengeRewards(
                            (contentData as WallContentCountDown).challengeId
                        )
                    }, {
                        val pair = it as Pair<Challenge, UserChallenge>
                        view?.joinChallenge(pair.first, pair.second)
                    })
                }
            }
        }
    }

}
