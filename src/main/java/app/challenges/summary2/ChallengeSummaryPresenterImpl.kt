/*
 * Extends the base challenge summary presenter with control of the share button. A share click
 * hides the button, asks the view to send the share request and marks the share as pending. The
 * next onViewReady shows the button again and clears the flag.
 */
package app.challenges.summary2

import app.challenges.summary.BaseChallengeSummaryPresenter
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.userchallenge.UserChallengeRepository
import kotlin.coroutines.CoroutineContext

class ChallengeSummaryPresenterImpl(
    userChallengeService: UserChallengeRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger,
    private val cache: KeyValueStore,
) : BaseChallengeSummaryPresenter<ChallengeSummaryPresenter, ChallengeSummaryView>(
    userChallengeService, coroutineContext, connectivity, logger
),
    ChallengeSummaryPresenter {

    /**
     * True from a share click until the next onViewReady.
     */
    private var sharePending = false

    override fun onViewReady() {
        super.onViewReady()
        if (sharePending) {
            view?.setShareButtonVisible(true)
            sharePending = false
        }
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        // With no user stats loaded yet, the button is left as it is.
        val vm = userStats ?: return

        // Unlock share button
        if (cache.getExpiry() == vm.user.id) {
            view?.setShareButtonVisible(true)
        }
    }

    override fun onShareClicked() {
        view?.setShareButtonVisible(false)
        view?.sendShareRequest()
        sharePending = true
    }
}
