/*
 * Reacts to user actions and events on the stadium ranking screen, passing them on to the view
 * while one is attached.
 */
package app.ranking

import app.error.BaseRepositoryPresenter
import app.challenge2.SquadPlayer
import app.challenge3.ChallengeService
import app.event.ChallengeEventBus2.ChallengeEvent
import app.platform.ReadyCheck
import app.platform.Logger
import app.prize.Challenge
import app.challenge2.UserChallenge
import app.userchallenge.UserChallengeRepository
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class StadiumRankingPresenter(
    val stadiumId: Long,
    val triviaId: Long,
    val userChallengeService: UserChallengeRepository,
    val challengeService: ChallengeService,
    val logger: Logger,
    connectivity: ReadyCheck,
    coroutineContext: CoroutineContext,
) : BaseRepositoryPresenter<RankingUserPresenter, RankingUserView>(connectivity, logger, coroutineContext), RankingUserPresenter {

    var loadJob: Job? = null
    var rankingUser: UserChallenge? = null
    var challenge: Challenge? = null

    /**
     * Opens the loaded ranking user's profile, or does nothing while no user is loaded.
     */
    override fun onRetryClicked() {
        rankingUser?.user?.let { view?.openUserProfile(it.id) }
    }

    /**
     * Only events for this presenter's triviaId are handled, returning true; any other event
     * returns false.
     */
    override fun handleTriviaEvent(triviaEvent: ChallengeEvent.TriviaEvent): Boolean {
        return if (triviaEvent.challengeId == triviaId) {
            view?.openChallenge(triviaId)
            true
        } else false
    }

    /**
     * Cancelling the earlier job first keeps a repeated call from leaving an older load running
     * beside the new one.
     */
    override fun onEnterAnimationEnd() {
        loadJob?.cancel()
        loadJob = launchFetchRankingDataCoroutine()
    }

    /**
     * Clicks are ignored until a challenge is loaded.
     */
    override fun onPlayerClicked(playerXs: SquadPlayer) {
        challenge?.let { view?.openPlayerProfile(it, playerXs) }
    }

}
