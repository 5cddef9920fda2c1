/*
 * Applies a fetched challenge and its queued users to the challenge details presenter, renders
 * once, then renders again whenever the observed user or prize pool data change. Both steps use
 * the presenter as their shared store: invoke fills it first, and the nested collector reads it on
 * each emission.
 */
package app.challenge.details

import app.prize.Challenge
import app.prize.PrizePools
import app.repository.QueryParam
import app.user3.User
import challenges.UserMini
import extensions.isCardRequirement
import kotlinx.coroutines.flow.FlowCollector

class FetchChallengeDetailsAndUserChallengeCoroutine(
    private val presenter: ChallengeDetailsPresenter,
    private val challengeId: Long
) {

    suspend operator fun invoke(result: Pair<Challenge, List<UserMini>>) {
        presenter.initialized = true
        presenter.challenge = result.first
        // A mutable copy; later renders take the queue from this field rather than from the
        // fetched pair.
        presenter.queueUsers = result.second.toMutableList()
        presenter.updateView(
            result.first,
            presenter.userChallenge,
            presenter.reward,
            presenter.userWallet,
            result.second,
            true
        )

        // The burn-to-join info is shown only once, and only for challenges with a card requirement
        if (!presenter.cache.isMarked("com.rensafen.tfc.utils.Constant.Cache.BURN_TO_JOIN_INFO_SHOWN")) {
            // A null challenge or a null requirement list counts as no card requirement, which
            // leaves the key unmarked.
            val challengeHasCardRequirements =
                presenter.challenge?.requirements?.any { it.isCardRequirement() } ?: false

            if (challengeHasCardRequirements) {
                presenter.view?.showNoItems()
                presenter.cache.mark("com.rensafen.tfc.utils.Constant.Cache.BURN_TO_JOIN_INFO_SHOWN")
            }
        }

        // Suspends until the combined flow ends or is cancelled, so code placed after this call
        // would not run while updates keep arriving.
        presenter.combineLatest(
            presenter.userService.observeUser(),
            presenter.challengeService.observe(
                QueryParam.LongValueQuery("challengeId", challengeId)
            )
        ).collect(ChallengeDetailsResultCollector(presenter, result))
    }

    class ChallengeDetailsResultCollector(
        private val presenter: ChallengeDetailsPresenter,
        private val result: Pair<Challenge, List<UserMini>>
    ) : FlowCollector<Pair<User, PrizePools?>> {
        override suspend fun emit(value: Pair<User, PrizePools?>) {
            presenter.logger.logFinish()
            presenter.userWallet = value.first
            presenter.reward = value.second
            // The challenge still comes from the first fetch.
            presenter.updateView(
                result.first,
                presenter.userChallenge,
                presenter.reward,
                presenter.userWallet,
                presenter.queueUsers,
                true
            )
        }
    }
}
