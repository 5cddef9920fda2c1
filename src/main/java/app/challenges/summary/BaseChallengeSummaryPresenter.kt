/*
 * Keeps the challenge data passed in by the fragment and shows stats and rewards once the enter
 * animation ends. setChallengeData has to run first for anything to appear; otherwise the ids stay
 * -1L and the stats and rewards stay null.
 */
package app.challenges.summary

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.scoring.Rewards
import app.scoring.UserStats
import app.userchallenge.UserChallengeRepository
import kotlin.coroutines.CoroutineContext

abstract class BaseChallengeSummaryPresenter<
        P : ChallengeSummaryPresenterContract<P, V>,
        V : ChallengeSummaryView<V, P>
        > (
    val userChallengeService: UserChallengeRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
)
        : BaseRepositoryPresenter<P, V>(connectivity, logger, coroutineContext)
        , ChallengeSummaryPresenterContract<P, V> {

    var userStats: UserStats? = null
    var rewards: Rewards? = null
    var challengeId: Long = -1L
    var userId: Long = -1L

    /**
     * Final, so every subclass stores the data the same way; it only assigns the fields and shows
     * nothing itself.
     */
    final override fun setChallengeData(
        challengeId: Long,
        userId: Long,
        userStats: UserStats?,
        rewards: Rewards?
    ) {
        this.challengeId = challengeId
        this.userId = userId
        this.userStats = userStats
        this.rewards = rewards
    }

    /**
     * Each part is shown only if it is non-null and a view is attached, so missing stats do not
     * stop the rewards from showing.
     */
    override fun onEnterAnimationEnd() {
        userStats?.let { view?.showUserStats(it) }
        rewards?.let { view?.showRewards(it) }
    }
}
