/*
 * Animates the user's level progress once the enter animation ends, spreading the XP gained within
 * the current level across three bars of 100 steps each.
 */
package app.challenge.userxp

import app.challenges.summary.BaseChallengeSummaryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.userchallenge.UserChallengeRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserXpPresenter(
    userChallengeService: UserChallengeRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseChallengeSummaryPresenter<UserXpPresenterContract, UserXpView>(
    userChallengeService, coroutineContext, connectivity, logger
),
    UserXpPresenterContract {

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        rewards?.let { rewards ->

            launch {
                val points = 300.0
                val progressSectorXp = rewards.upperLevelXp - rewards.lowerLevelXp
                // The level span maps onto 300 steps; for example, bounds 1000 and 1600 give a
                // step of 2.0 XP.
                val progressStep = progressSectorXp / points

                val maxProgress = 100
                // With 1450 XP, (1450 - 1000) / 2.0 = 225, which fills bars 0 and 1 to 100 and bar
                // 2 to 25.
                var initialProgress = (rewards.userXp - rewards.lowerLevelXp) / progressStep
                var currentProgressIndex = 0

                // Stops once the remaining steps reach zero or all three bars are set, so at
                // exactly the lower bound no bar is touched.
                while (initialProgress > 0 && currentProgressIndex < 3) {
                    val progress = if (initialProgress >= maxProgress) maxProgress else (initialProgress % maxProgress).toInt()
                    view?.setCellProgress(currentProgressIndex, progress)
                    currentProgressIndex += 1
                    initialProgress -= 100.0

                    // Pauses 300 ms so the bars fill one after another.
                    delay(300L)
                }
            }
        }
    }
}
