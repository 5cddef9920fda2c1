/*
 * Loads a user's challenges through SubscriptionRepository and pushes them to the view, keeping
 * its own copy of the loaded list for paging. fetchChallenges replaces that copy with a fresh
 * result obtained through the base class's loadWithCache, using a network query and a cached
 * query. onScrolledToEnd passes the same list to loadNextPage together with an offset-aware query.
 * Both paths end in view.showChallenges with the stored total.
 */
package app.challenges

import app.error.BaseRepositoryPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Challenge
import app.repository.QueryParam
import userprofile.SubscriptionRepository
import kotlin.coroutines.CoroutineContext

class ChallengesPresenter(
    private val userId: Long,
    private val userProfileService: SubscriptionRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger,
) :
    BaseRepositoryPresenter<ChallengesContract, ChallengesView>(
        connectivity, logger, coroutineContext
    ), ChallengesContract {

    /**
     * Stays -1 until the first fetch result arrives, so a page delivered before then reports -1 as
     * the total.
     */
    private var totalCount: Int = -1
    private var refreshJob: Job? = null
    private val loadedChallenges = mutableListOf<Challenge>()

    override fun onChallengeClicked(challenge: Challenge) {
        view?.openChallengeSummary(challenge, userId)
    }

    override fun fetchChallenges() {
        // Only the latest refresh may deliver results, so any earlier refresh that is still
        // running is cancelled.
        refreshJob?.cancel()
        refreshJob = launch {
            loadWithCache({
                userProfileService.fetchChallenges(
                    QueryParam.LongValueQuery(
                        "userId",
                        userId
                    )
                )
            }, {
                userProfileService.fetchCachedChallenges(
                    QueryParam.LongValueQuery(
                        "userId",
                        userId
                    )
                )
            }) { result ->
                loadedChallenges.clear()
                // The list is cleared just before this, so each full fetch replaces the paging
                // list rather than extending it.
                loadedChallenges.addAll(result.first)
                // Kept so that later pages, which bring no total of their own here, can report the
                // same count.
                totalCount = result.second.totalChallenges
                view?.showChallenges(result.second.totalChallenges, result.first)
            }
        }
    }

    override fun onScrolledToEnd() {
        loadNextPage(loadedChallenges, {
            // loadNextPage supplies the offset as it, and that offset goes into the query next to
            // the user id.
            userProfileService.fetchChallenges(
                QueryParam.LongValueQuery(
                    "userId",
                    userId,
                    offset = it,
                )
            )
        }) {
            // toList() passes a snapshot, so the view never holds the presenter's mutable list.
            view?.showChallenges(totalCount, loadedChallenges.toList())
        }
    }

    override fun onEnterAnimationEnd() {
        /* empty */
    }
}
