/*
 * Adds share-button handling to the shared challenge summary presenter. A click hides the button
 * and asks the view for the share dialog. The button comes back at the next onViewReady, or after
 * the enter animation when the cached value matches the user id.
 */
package challenge.summary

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
    private val userCache: KeyValueStore
) : BaseChallengeSummaryPresenter<ChallengeSummaryPresenter, ChallengeSummaryView>(
    userChallengeService,
    coroutineContext,
    connectivity,
    logger
), ChallengeSummaryPresenter {

    /**
     * Set by a share click so that the next onViewReady restores the button the click hid.
     */
    private var shareButtonPending = false

    override fun onViewReady() {
        super.onViewReady()
        if (shareButtonPending) {
            view?.setShareButtonVisible(true)
            shareButtonPending = false
        }
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        userStats?.let {
            // The button is shown only when the cached value equals the current user's id; with no
            // stats loaded, nothing happens.
            if (userCache.getExpiry() == it.user.id) {
                view?.setShareButtonVisible(true)
            }
        }
    }

    override fun onShareClicked() {
        view?.setShareButtonVisible(false)
        view?.showShareDialog()
        shareButtonPending = true
    }

}
